/*
 * Shows a centered dialog with a title, descriptive content and an editable memo field, and
 * returns the typed memo to the caller. The init block inflates the layout, finds the views and
 * binds both buttons to this dialog's onClick. Callers configure it through chained setters,
 * including setOnConfirmClickListener. Confirm hides the input, dismisses, then passes the memo
 * text to the listener. Cancel hides the input and dismisses without calling the listener.
 */
package com.braberia.hdplus.pda.pda.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.dialog.BaseDialog

/**
 * 备注弹窗
 */
class StockInOrderMemoDialog(val mContext: Context) :
    BaseDialog(mContext, false),
    View.OnClickListener {

    private val titleTv: TextView
    private val contentTv: TextView
    private val memoEt: EditText
    private val confirmTv: TextView
    private val cancelTv: TextView

    /**
     * Defaults to a no-op, so confirming without a listener just closes the dialog and the memo
     * text is dropped.
     */
    private var listener: ((content: String) -> Unit) = {}

    init {
        val view = setContentView(
            R.layout.stock_in_order_memo_dialog,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        setGravity(Gravity.CENTER)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window?.attributes?.dimAmount = 0.6f
        titleTv = view.findViewById(R.id.title_tv)
        contentTv = view.findViewById(R.id.content_tv)
        memoEt = view.findViewById(R.id.memo_et)
        confirmTv = view.findViewById(R.id.confirm_tv)
        cancelTv = view.findViewById(R.id.cancel_tv)
        bindListener()
    }

    private fun bindListener() {
        confirmTv.setOnClickListener(this)
        cancelTv.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.confirm_tv -> {
                // Both branches call hideInput before dismiss. Only confirm goes on to call the
                // listener.
                hideInput()
                dismiss()
                // Runs after dismiss with the memo text exactly as typed, untrimmed and possibly
                // empty.
                listener.invoke(memoEt.text.toString())
            }

            R.id.cancel_tv -> {
                hideInput()
                dismiss()
            }
        }

    }

    /**
     * Setters return the same dialog so configuration can be chained before it is shown.
     */
    fun setTitle(title: String): StockInOrderMemoDialog {
        titleTv.text = title
        return this
    }

    fun setContent(content: String): StockInOrderMemoDialog {
        contentTv.text = content
        return this
    }

    fun setOnConfirmClickListener(listener: (content: String) -> Unit): StockInOrderMemoDialog {
        // Replaces any earlier listener, so only the last one set is invoked on confirm.
        this.listener = listener
        return this
    }

}
