/*
 * A bottom-anchored dialog that lists inventory batches for a set of item ids and passes the
 * chosen batch back through selectFinishListener. Construction sets up the list and immediately
 * starts a network query, and the results fill the adapter asynchronously. A failed or errored
 * query shows a toast and closes the dialog. The caller's current batch id is handed to the
 * adapter. On confirm, the adapter's selection, which may be null, is delivered before the dialog
 * dismisses.
 */
package com.braberia.hdplus.pda.pda.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braberia.hdplus.pda.MainApplication
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.dialog.BaseDialog
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.DeviceUtil
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.pda.adapter.InventoryBatchSelectAdapter
import com.braberia.hdplus.pda.pda.bean.req.InventoryDetailReq
import com.braberia.hdplus.pda.pda.bean.res.InventoryDetailVO
import com.braberia.hdplus.pda.pda.config.AppStatics

/**
 * selectFinishListener receives whatever getSelectData returns, including null. It is not called
 * on cancel or when the query fails.
 */
class InventoryBatchSelectDialog(private val mContext: Context, private val selectInventoryBatchId: String,
                                 private val scItemIdSet: Set<String>, private val selectFinishListener: (InventoryDetailVO?) -> Unit) :
        BaseDialog(mContext, false), View.OnClickListener {

    private var inventoryBatchRv: RecyclerView? = null
    var inventoryBatchSelectAdapter: InventoryBatchSelectAdapter? = null

    init {
        initView()
        // The query starts in the constructor, before show(), so results may arrive either before
        // or after the dialog becomes visible.
        queryInventoryDetailPaged()
    }

    private fun initView() {
        // The height is 60% of the screen height; for example, a 1280 px screen gives 768 px,
        // while the width fills the screen.
        val view = setContentView(R.layout.inventory_batch_select_dialog_layout, ViewGroup.LayoutParams.MATCH_PARENT,
                (DeviceUtil.getScreenHeight(MainApplication.instance) * 0.6).toInt(), false)
        setGravity(Gravity.BOTTOM)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val attributes = window?.attributes
        //设置窗口背景遮罩亮度：0.0表示无遮罩，1.0表示完全变暗
        attributes?.dimAmount = 0.6F
        inventoryBatchRv = view.findViewById(R.id.inventory_batch_rv)
        inventoryBatchRv?.layoutManager = LinearLayoutManager(mContext)
        inventoryBatchSelectAdapter = InventoryBatchSelectAdapter()
        inventoryBatchRv?.adapter = inventoryBatchSelectAdapter
        // The caller's current batch id reaches the adapter before any data has loaded.
        inventoryBatchSelectAdapter?.selectInventoryBatchId = selectInventoryBatchId

        bindListener(view)
    }

    private fun bindListener(view: View) {
        view.findViewById<View>(R.id.cancel_tv).setOnClickListener(this)
        view.findViewById<View>(R.id.confirm_tv).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when {
            // Any tap that FastClickUtils reports as a fast click is ignored before either button
            // is handled.
            FastClickUtils.isFastClick() -> return
            else -> {
                when (v?.id) {
                    R.id.cancel_tv -> {
                        dismiss()
                    }
                    R.id.confirm_tv -> {
                        // The listener runs before dismiss and gets null if the adapter was never
                        // created or holds no selection.
                        selectFinishListener.invoke(inventoryBatchSelectAdapter?.getSelectData())
                        dismiss()
                    }
                }
            }
        }
    }

    private fun queryInventoryDetailPaged() {
        val req = InventoryDetailReq.QueryReq()
        // Only one page is requested (pageNum 0, pageSize 30), and this dialog fetches no further
        // pages.
        req.pageNum = 0
        req.pageSize = 30
        // Results are limited to status 1 and to the item ids supplied by the caller.
        req.statusSet = setOf(1)
        req.scItemIdSet = scItemIdSet
        req.tenantIdSet = setOf(AppStatics.sShopVO?.tenantId.toString())
        NetWork.queryInventoryDetailPaged(req) {
            onSuccess {
                // This replaces the adapter contents with the returned list, and a null list is
                // passed through unchanged.
                inventoryBatchSelectAdapter?.setData(it?.data?.dataList)
            }
            onFail {
                AppUtil.showToast(it?.message)
                // Both failure paths close the dialog after a toast, so the caller receives no
                // selection callback.
                dismiss()
            }
            onError { _, _ ->
                AppUtil.showNetWorkErrorToast()
                dismiss()
            }
        }
    }

}
