/*
 * Handles a transport-level error of the stock-in order item request: it hides loading and shows
 * the network-error toast.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

internal class StockInOrderScItemErrorCallback(private val fragment: PurchaseStockInDetailFragment) : (Throwable?, Boolean) -> Unit {
    override fun invoke(throwable: Throwable?, isNetWorkError: Boolean) {
        fragment.hideLoading()
        AppUtil.showNetWorkErrorToast()
    }
}
