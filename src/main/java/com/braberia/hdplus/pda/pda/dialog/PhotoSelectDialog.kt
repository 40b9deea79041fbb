/*
 * Shows a dialog at the bottom of the screen offering camera, gallery or cancel. Callers attach
 * actions through the two setters, which return the dialog so the calls can be chained before it
 * is shown. Until an action is set it does nothing. Every button dismisses the dialog; camera and
 * gallery then run their action.
 */
package com.braberia.hdplus.pda.pda.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.dialog.BaseDialog

class PhotoSelectDialog(val mContext: Context) : BaseDialog(mContext, false), View.OnClickListener {
    private val cameraTv: TextView
    private val galleryTv: TextView
    private val cancelTv: TextView

    /**
     * Default to empty lambdas, so a tap with no action attached just closes the dialog.
     */
    private var onCameraClickListener: (() -> Unit) = {}
    private var onGalleryClickListener: (() -> Unit) = {}

    init {
        val view: View? = setContentView(R.layout.photo_select_dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        this.setGravity(Gravity.BOTTOM)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val params: WindowManager.LayoutParams? = window?.attributes
        if (null != params) {
            params.dimAmount = 0.6f
        }

        // The non-null assertion throws if setContentView returns no view.
        cameraTv = view!!.findViewById(R.id.camera_tv)
        galleryTv = view.findViewById(R.id.gallery_tv)
        cancelTv = view.findViewById(R.id.cancel_tv)

        bindListener()
    }

    private fun bindListener() {
        cameraTv.setOnClickListener(this)
        galleryTv.setOnClickListener(this)
        cancelTv.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.camera_tv -> {
                dismiss()
                onCameraClickListener.invoke()
            }
            R.id.gallery_tv -> {
                dismiss()
                onGalleryClickListener.invoke()
            }
            R.id.cancel_tv -> {
                dismiss()
            }
        }
    }


    /**
     * Replaces any earlier camera action, so only the last one set runs; the gallery setter below
     * works the same way.
     */
    fun setOnCameraClickListener(onCameraClickListener: () -> Unit): PhotoSelectDialog {
        this.onCameraClickListener = onCameraClickListener
        return this
    }

    fun setOnGalleryClickListener(onGalleryClickListener: () -> Unit): PhotoSelectDialog {
        this.onGalleryClickListener = onGalleryClickListener
        return this
    }

}
