/*
 * A two-button confirmation dialog that reports the user's choice to an OnConfirmListener and then
 * closes itself. Views are looked up once during construction. The text setters write into them
 * and return the dialog, so callers can chain title, content and button text before show(). A
 * clicked flag, cleared by the show listener, lets only the first button press in each showing
 * reach the listener. The title and content are logged alongside that press.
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
import com.braberia.hdplus.pda.common.util.CLog

class DoubleConfirmDialog(private val mContext: Context, private val mOnConfirmListener: OnConfirmListener) : BaseDialog(mContext, false), View.OnClickListener {

    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var cancelBtn: TextView? = null
    private var okBtn: TextView? = null

    /**
     * Double-tap guard: set on the first button press and cleared each time the dialog is shown,
     * so a reused instance accepts one choice per showing.
     */
    private var clicked = false

    init {
        initView()
    }

    fun initView() {
        val view = setContentView(R.layout.double_confirm_dialog, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        setGravity(Gravity.CENTER)
        // window is reached through safe calls here, so a missing window skips the soft-input and
        // dim settings instead of throwing.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val attributes = window?.attributes
        //设置窗口背景遮罩亮度：0.0表示无遮罩，1.0表示完全变暗
        attributes?.dimAmount = 0.6F
        tvTitle = view.findViewById(R.id.sd_confirm_title_tv)
        tvContent = view.findViewById(R.id.sd_confirm_content_tv)
        cancelBtn = view.findViewById(R.id.sd_confirm_cancel_btn)
        okBtn = view.findViewById(R.id.sd_confirm_ok_btn)

        bindListener(view)
    }

    private fun bindListener(view: View) {
        view.findViewById<View>(R.id.sd_confirm_cancel_btn).setOnClickListener(this)
        view.findViewById<View>(R.id.sd_confirm_ok_btn).setOnClickListener(this)
        // Resetting on show rather than on dismiss re-enables the buttons when the same instance
        // is shown again.
        setOnShowListener {
            clicked = false
        }
    }

    /**
     * Example: tapping OK twice quickly calls onConfirmOk once, because the second tap finds
     * clicked already true and returns.
     */
    override fun onClick(view: View) {
        if (clicked) {
            return
        }
        clicked = true
        when (view.id) {
            R.id.sd_confirm_cancel_btn -> {
                CLog.e("操作提醒弹窗 点击取消   title::${tvTitle?.text}   content::${tvContent?.text}")
                // The listener runs before dismiss, so its callback executes while the dialog is
                // still on screen.
                mOnConfirmListener.onConfirmCancel()
                this.dismiss()
            }
            R.id.sd_confirm_ok_btn -> {
                CLog.e("操作提醒弹窗 点击确定   title::${tvTitle?.text}   content::${tvContent?.text}")
                mOnConfirmListener.onConfirmOk()
                this.dismiss()
            }
        }
    }

    /**
     * 设置标题
     * @param title String
     * @return DoubleConfirmDialog
     */
    fun setTitle(title: String) :DoubleConfirmDialog  {
        // If the view was not found in the layout, the text is dropped silently but the dialog is
        // still returned for chaining.
        tvTitle?.text = title
        return this
    }

    /**
     * 设置内容
     * @param content String
     * @return DoubleConfirmDialog
     */
    fun setContent(content: String):DoubleConfirmDialog {
        tvContent?.text = content
        return this
    }

    /**
     * 设置取消按钮文字
     * @param cancel String
     * @return DoubleConfirmDialog
     */
    fun setCancelBtn(cancel: String):DoubleConfirmDialog {
        cancelBtn?.text = cancel
        return this
    }

    /**
     * 确定按钮文字
     * @param ok String
     * @return DoubleConfirmDialog
     */
    fun setOkBtn(ok: String):DoubleConfirmDialog {
        okBtn?.text = ok
        return this
    }

    /**
     * At most one of these is called per showing, matching the button that was tapped; closing the
     * dialog any other way calls neither.
     */
    interface OnConfirmListener {

        fun onConfirmCancel()

        fun onConfirmOk()

    }

}
