/*
 * Shows a centered loading dialog with no background dimming whose image spins continuously while
 * the dialog is visible. The rotation is built once during construction, and show() attaches it to
 * the loading image and starts it each time the dialog appears.
 */
package com.braberia.hdplus.pda.pda.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.dialog.BaseDialog

class CommonLoadingDialog(mContext: Context) : BaseDialog(mContext, false) {

    private var rotate: RotateAnimation? = null

    init {
        initView()
    }

    private fun initView() {
        setContentView(R.layout.common_loading_dialog, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        setGravity(Gravity.CENTER)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val attributes = window.attributes
        //设置窗口背景遮罩亮度：0.0表示无遮罩，1.0表示完全变暗
        attributes.dimAmount = 0.0F
        // rotate is always null here because initView runs only from init, so each dialog instance
        // builds exactly one animation.
        if (rotate == null) {
            // Pivots of 0.5 relative to self spin the image around its own center: 360 degrees
            // over 1500 ms with a linear interpolator gives a steady 240 degrees per second.
            rotate = RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
                    0.5F)
            val linearInterpolator = LinearInterpolator()
            rotate?.interpolator = linearInterpolator
            rotate?.duration = 1500L
            //动画的重复次数  -1为重复
            rotate?.repeatCount = -1
            //RotateAnimation执行动画之后停留在动画结束的位置
            rotate?.fillAfter = true
        }
    }

    override fun show() {
        super.show()
        // The shared rotation is restarted on every show, so reopening the same dialog spins the
        // image again from 0 degrees.
        findViewById<View>(R.id.loading_iv).animation = rotate
        findViewById<View>(R.id.loading_iv).startAnimation(rotate)
    }

}
