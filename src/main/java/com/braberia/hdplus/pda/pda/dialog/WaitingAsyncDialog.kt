/*
 * Shows a centred loading dialog with no dimming behind it, a spinning image and a text line for a
 * tip. The builder-style setters return the dialog so calls can be chained. setTip relies on the
 * view built during init. Releasing the back key closes the dialog and then runs the back
 * listener, which does nothing unless one is set.
 */
package com.braberia.hdplus.pda.pda.dialog

import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.TextView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.dialog.BaseDialog

class WaitingAsyncDialog(mContext: Context) : BaseDialog(mContext, false) {

    /**
     * This default does nothing, so the back key only closes the dialog until a caller sets its
     * own action.
     */
    private var onBackPressedListener: (() -> Unit) = {
    }
    private var tipTv: TextView? = null
    private var rotate: RotateAnimation? = null

    init {
        initView()
    }

    private fun initView() {
        val view = setContentView(R.layout.common_loading_dialog, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        setGravity(Gravity.CENTER)
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window!!.attributes.dimAmount = 0f

        tipTv = view.findViewById(R.id.tip_tv)

        // init runs only once, so this is always null here. The animation makes one full turn
        // every 1500 ms at a steady speed about the image centre (0.5 of its own size on each
        // axis) and repeats without end.
        if (rotate == null) {
            rotate = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            rotate!!.interpolator = LinearInterpolator()
            rotate!!.duration = 1500
            rotate!!.repeatCount = RotateAnimation.INFINITE
            rotate!!.fillAfter = true //动画结束后图片保持旋转结束的状态不恢复

            view.findViewById<View>(R.id.loading_iv).animation = rotate
            view.findViewById<View>(R.id.loading_iv).startAnimation(rotate)
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Acting only on ACTION_UP means one press closes the dialog once instead of on both down
        // and up. The event is still passed on to the superclass.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            dismiss()
            onBackPressedListener.invoke()
        }
        return super.dispatchKeyEvent(event)
    }

    fun setTip(tip: String): WaitingAsyncDialog {
        // Throws if called before the view exists, which the constructor rules out.
        tipTv!!.text = tip
        return this
    }

    fun setOnBackPressedListener(onBackPressedListener: (() -> Unit)): WaitingAsyncDialog {
        this.onBackPressedListener = onBackPressedListener
        return this
    }

}
