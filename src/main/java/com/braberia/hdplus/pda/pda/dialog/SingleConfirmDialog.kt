/*
 * Shows a centered confirmation dialog with a single OK button, whose title, content and button
 * text are filled in through chained setters after construction. Construction runs initView, which
 * inflates the layout and caches the three TextViews. A tap on OK is dropped if FastClickUtils
 * reports a fast click. Otherwise it logs the current title and content, invokes the no-argument
 * listener and dismisses.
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
import com.braberia.hdplus.pda.common.util.FastClickUtils

class SingleConfirmDialog(mContext: Context, private val listener: () -> Unit) :
    BaseDialog(mContext, false),
    View.OnClickListener {

    /**
     * These stay null until initView runs from init. The setters and onClick use !!, relying on
     * that order.
     */
    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var okBtn: TextView? = null

    init {
        initView()
    }

    fun initView() {
        val view = setContentView(
            R.layout.single_confirm_dialog,
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false
        )
        setGravity(Gravity.CENTER)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window?.attributes?.dimAmount = 0.6f
        tvTitle = view.findViewById(R.id.sd_confirm_title_tv)
        tvContent = view.findViewById(R.id.sd_confirm_content_tv)
        okBtn = view.findViewById(R.id.sd_confirm_ok_btn)
        bindListener(view)
    }

    private fun bindListener(view: View) {
        // Only the OK button gets this dialog as its click handler, so onClick sees no other id.
        view.findViewById<View>(R.id.sd_confirm_ok_btn).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // When FastClickUtils reports a fast click, the tap is ignored and the dialog stays open.
        if (FastClickUtils.isFastClick()) {
            return
        }
        if (view.id == R.id.sd_confirm_ok_btn) {
            // The log captures whatever text the setters left in the title and content views at
            // the moment of the click.
            CLog.e("单按钮操作提醒弹窗 点击确定  title::" + tvTitle!!.text.toString() + "   content::" + tvContent!!.text)
            listener.invoke()
            dismiss()
        }
    }

    /**
     * Each setter returns this, so calls chain, e.g. setTitle(t).setContent(c).setOkBtn(o).
     */
    fun setTitle(title: String?): SingleConfirmDialog {
        tvTitle!!.text = title
        return this
    }

    fun setContent(content: String?): SingleConfirmDialog {
        tvContent!!.text = content
        return this
    }

    fun setOkBtn(ok: String?): SingleConfirmDialog {
        okBtn!!.text = ok
        return this
    }
}
