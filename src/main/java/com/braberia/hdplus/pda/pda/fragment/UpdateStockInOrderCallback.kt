/*
 * Handles a successful response to saving the stock-in order. With isComplete false, it closes the
 * host activity when the response data is true and otherwise toasts a save failure. With
 * isComplete true, it ignores the save response's data and chains a completeStockInOrder request
 * for the fragment's orderId. It closes the activity only when that second call returns true.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.req.BulkCompleteStockInOrderReq

internal class UpdateStockInOrderCallback(private val fragment: PurchaseStockInDetailFragment,
                                       private val isComplete: Boolean) : (NewBaseEntity<Boolean>?) -> Unit {
    override fun invoke(it: NewBaseEntity<Boolean>?) {
        fragment.hideLoading()
        // Loading is hidden before the branch and shown again for the second request, so the
        // indicator stays balanced across both calls.
        if (isComplete) {
            /**
             * 更新收货单之后，再发起完成收货单的请求
             */
            val completeStockInOrderReq = BulkCompleteStockInOrderReq.CompleteStockInOrderReq()
            completeStockInOrderReq.orderId = fragment.stockInOrderVO?.orderId
            fragment.showLoading()
            NetWork.completeStockInOrder(completeStockInOrderReq) {
                onSuccess {
                    fragment.hideLoading()
                    // A success response whose data is false or null hides loading but shows no
                    // message and leaves the page open.
                    if (it?.data == true) {
                        /**
                         * 如果完成收货单成功的话
                         * 直接关闭当前收货单
                         */
                        AppUtil.showToast("收货成功")
                        fragment.activity?.finish()
                    }
                }
                onFail {
                    fragment.hideLoading()
                    AppUtil.showToast(it?.message)
                }
                onError { _, _ ->
                    fragment.hideLoading()
                    AppUtil.showNetWorkErrorToast()
                }
            }
        } else {
            if (it?.data == true) {
                /**
                 * 如果只是保存收货单，不完成收货单
                 * 保存成功之后
                 * 直接关闭当前页面
                 * */
                AppUtil.showToast("保存成功")
                fragment.activity?.finish()
            } else {
                AppUtil.showToast("保存失败")
            }
        }
    }

}
