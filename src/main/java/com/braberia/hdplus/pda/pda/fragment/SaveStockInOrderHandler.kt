/*
 * Handles a successful save of a stock-in order. With isComplete false it confirms and closes the
 * host activity. With isComplete true it chains a completion request whose outcome goes to
 * CompleteStockInOrderObserverHandler.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.req.BulkCompleteStockInOrderReq

class SaveStockInOrderHandler(private val fragment: PurchaseStockInDetailFragment, private val isComplete: Boolean)
    : Function1<NewBaseEntity<String>?, Unit> {
    override fun invoke(it: NewBaseEntity<String>?) {
        fragment.hideLoading()
        if (isComplete) {
            val req = BulkCompleteStockInOrderReq.CompleteStockInOrderReq()
            // The saved order's id comes from the save response's data, and it stays null if the
            // entity is null.
            req.orderId = it?.data
            // Loading is shown again right after being hidden because the chained request keeps
            // the user waiting.
            fragment.showLoading()
            NetWork.completeStockInOrder(req, CompleteStockInOrderObserverHandler(fragment))
        } else {
            AppUtil.showToast("保存成功")
            fragment.activity?.finish()
        }
    }
}
