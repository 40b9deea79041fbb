/*
 * Popup menu for switching between three check input methods: infrared, camera and keyboard
 * search. The mode passed to the constructor is highlighted when the popup is built. A tap on a
 * different mode reports its CheckMethodEnum value through the listener given to
 * setOnItemClickListener, while a tap on the current mode only closes the popup. The listener has
 * to be set before the user taps, since the default does nothing.
 */
package com.braberia.hdplus.pda.pda.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.dialog.BaseDialog
import com.braberia.hdplus.pda.common.util.DensityUtils
import com.braberia.hdplus.pda.pda.enums.CheckMethodEnum
import com.braberia.hdplus.pda.pda.widget.IconFontView

class CheckSelectModeDialog(mContext: Context, private val currentMode: Int) :
    BaseDialog(mContext, false), View.OnClickListener {

    private val infraredModeTv: TextView
    private val cameraModeTv: TextView
    private val searchModeTv: TextView
    private val infraredModeIcon: IconFontView
    private val cameraModeIcon: IconFontView
    private val searchModeIcon: IconFontView
    /**
     * Defaults to a no-op, so taps made before a listener is set only dismiss the popup.
     */
    private var onItemClickListener: (Int) -> Unit = {}

    init {
        val rootView =
            setContentView(R.layout.check_select_mode_dialog,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true)
        // The !! operators throw if the dialog has no window.
        window!!.attributes!!.dimAmount = 0.6f
        setGravity(Gravity.TOP or Gravity.END)
        // With TOP or END gravity, y moves the popup 36dp down from the top and x moves it 10dp in
        // from the end edge.
        window!!.attributes!!.apply {
            y = DensityUtils.dp2px(36f)
            x = DensityUtils.dp2px(10f)
        }

        infraredModeTv = rootView.findViewById(R.id.infrared_mode_tv)
        cameraModeTv = rootView.findViewById(R.id.camera_mode_tv)
        searchModeTv = rootView.findViewById(R.id.search_mode_tv)
        infraredModeIcon = rootView.findViewById(R.id.infrared_mode_icon)
        cameraModeIcon = rootView.findViewById(R.id.camera_mode_icon)
        searchModeIcon = rootView.findViewById(R.id.search_mode_icon)

        // Highlights only the matching row's icon and text; a currentMode outside these three
        // values leaves every row unhighlighted.
        when(currentMode) {
            CheckMethodEnum.INFRARED.value -> {
                infraredModeIcon.setTextColor(Color.parseColor("#1677FF"))
                infraredModeTv.setTextColor(Color.parseColor("#1677FF"))
                infraredModeTv.setBackgroundColor(Color.parseColor("#E3F0FF"))
            }
            CheckMethodEnum.CAMERA.value -> {
                cameraModeIcon.setTextColor(Color.parseColor("#1677FF"))
                cameraModeTv.setTextColor(Color.parseColor("#1677FF"))
                cameraModeTv.setBackgroundColor(Color.parseColor("#E3F0FF"))
            }
            CheckMethodEnum.KEYBOARD.value -> {
                searchModeIcon.setTextColor(Color.parseColor("#1677FF"))
                searchModeTv.setTextColor(Color.parseColor("#1677FF"))
                searchModeTv.setBackgroundColor(Color.parseColor("#E3F0FF"))
            }
        }

        bindListener()
    }

    private fun bindListener() {
        infraredModeTv.setOnClickListener(this)
        cameraModeTv.setOnClickListener(this)
        searchModeTv.setOnClickListener(this)
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    fun setOnItemClickListener(onItemClickListener:(Int) -> Unit):CheckSelectModeDialog {
        this.onItemClickListener = onItemClickListener
        return this
    }

    override
    fun onClick(v: View) {
        when (v.id) {
            R.id.infrared_mode_tv -> {
                // Choosing the mode that is already active skips the callback but still dismisses,
                // and the same rule holds for the other two rows.
                if (currentMode != CheckMethodEnum.INFRARED.value) {
                    onItemClickListener.invoke(CheckMethodEnum.INFRARED.value)
                }
                dismiss()
            }
            R.id.camera_mode_tv -> {
                if (currentMode != CheckMethodEnum.CAMERA.value) {
                    onItemClickListener.invoke(CheckMethodEnum.CAMERA.value)
                }
                dismiss()
            }
            R.id.search_mode_tv -> {
                if (currentMode != CheckMethodEnum.KEYBOARD.value) {
                    onItemClickListener.invoke(CheckMethodEnum.KEYBOARD.value)
                }
                dismiss()
            }
        }

    }
}
