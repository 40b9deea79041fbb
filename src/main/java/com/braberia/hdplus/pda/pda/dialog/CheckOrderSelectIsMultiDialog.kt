/*
 * Bottom sheet that asks how to start a check. Tapping single calls listener with 0, multi calls
 * it with 1, and both then dismiss; back dismisses without calling listener. Each tap is logged
 * before anything else.
 */
package com.braberia.hdplus.pda.pda.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.dialog.BaseDialog
import com.braberia.hdplus.pda.common.util.CLog

class CheckOrderSelectIsMultiDialog(private val mContext: Context, private val listener: (Int) -> Unit) :
    BaseDialog(mContext, false), View.OnClickListener {

    private val singleModeTv: TextView
    private val multiModeTv: TextView
    private val cancelTv: TextView

    init {
        val rootView = setContentView(R.layout.check_order_select_is_multi_dialog,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            true)
        // Anchors the sheet to the bottom of the screen.
        setGravity(Gravity.BOTTOM)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window?.attributes?.apply {
            // Dims what lies behind the dialog to 0.6 on the 0-to-1 scale.
            dimAmount = 0.6f
        }

        singleModeTv = rootView.findViewById(R.id.single_mode_tv)
        multiModeTv = rootView.findViewById(R.id.multi_mode_tv)
        cancelTv = rootView.findViewById(R.id.cancel_tv)
        bindListener()
    }
    private fun bindListener() {
        singleModeTv.setOnClickListener(this)
        multiModeTv.setOnClickListener(this)
        cancelTv.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.single_mode_tv ->  {
                CLog.e("开始盘点 点击单人")
                // listener runs before dismiss, so the dialog is still showing while the callback
                // executes.
                listener.invoke(0)
                dismiss()
            }
            R.id.multi_mode_tv -> {
                CLog.e("开始盘点 点击多人")
                listener.invoke(1)
                dismiss()
            }
            R.id.cancel_tv -> {
                CLog.e("开始盘点 点击返回")
                dismiss()
            }
        }
    }
}
