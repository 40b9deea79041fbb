/*
 * Shows a bottom-anchored list of batch detail rows for scan checking and reports the user's
 * choice to the caller through listener. The init block inflates the layout, finds cancelTv and
 * itemRv, then initView attaches one of two adapters based on the first row's status. Tapping a
 * row hands that row to listener and dismisses. Tapping cancel hands null and dismisses.
 */
package com.braberia.hdplus.pda.pda.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.dialog.BaseDialog
import com.braberia.hdplus.pda.pda.adapter.SecondCheckOrderDetailAdapter
import com.braberia.hdplus.pda.pda.adapter.SingleFirstCheckOrderDetailAdapter
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO
import com.braberia.hdplus.pda.pda.enums.CheckOrderStatusEnum

/**
 * 扫码盘点选择批次
 */
class ScanCheckSelectBatchDialog(
    private val mContext: Context,
    private val data: List<CheckOrderDetailVO>,
    private val listener: (CheckOrderDetailVO?) -> Unit
) : BaseDialog(mContext, false) {

    /**
     * Lazy, so only the adapter that initView picks is ever created.
     */
    private val singleFirstCheckOrderDetailAdapter: SingleFirstCheckOrderDetailAdapter by lazy {
        SingleFirstCheckOrderDetailAdapter()
    }

    private val secondCheckOrderDetailAdapter: SecondCheckOrderDetailAdapter by lazy {
        SecondCheckOrderDetailAdapter()
    }
    /**
     * Assigned once in init, so these can be non-null vals without lateinit.
     */
    private val cancelTv: TextView
    private val itemRv: RecyclerView


    init {
        val view = setContentView(
            R.layout.scan_check_select_batch_dialog,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false
        )
        setGravity(Gravity.BOTTOM)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window?.attributes?.dimAmount = 0.6f
        cancelTv = view.findViewById(R.id.cancel_tv)
        itemRv = view.findViewById(R.id.item_rv)
        // Must run after itemRv is assigned, because initView sets the layout manager and adapter
        // on it.
        initView()
        bindListener()
    }

    private fun bindListener() {
        cancelTv.setOnClickListener {
            // Null tells the caller that no batch was chosen, unlike a row click, which passes a
            // non-null row.
            listener.invoke(null)
            dismiss()
        }
    }

    private fun initView() {
        itemRv.layoutManager = LinearLayoutManager(mContext)
        // With empty data no adapter is attached, so the list stays blank and only cancel closes
        // the dialog through the listener.
        if (data.isNotEmpty()) {
            // Only data[0].status is checked, and the whole list goes to the matching adapter. A
            // status other than FIRST or SECOND leaves itemRv without an adapter.
            when (data[0].status) {
                CheckOrderStatusEnum.FIRST.value -> {
                    itemRv.adapter = singleFirstCheckOrderDetailAdapter
                    singleFirstCheckOrderDetailAdapter.setData(data)
                    singleFirstCheckOrderDetailAdapter.setOnClickListener {
                        // The listener receives the tapped row before the dialog is dismissed.
                        listener.invoke(it)
                        dismiss()
                    }
                }

                CheckOrderStatusEnum.SECOND.value -> {
                    itemRv.adapter = secondCheckOrderDetailAdapter
                    secondCheckOrderDetailAdapter.setData(data)
                    secondCheckOrderDetailAdapter.setOnClickListener {
                        listener.invoke(it)
                        dismiss()
                    }
                }
            }
        }
    }

}
