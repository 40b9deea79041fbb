/*
 * Handles a network error while loading the stock-in order by hiding the loading indicator and
 * showing the generic network-error toast.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

class StockInOrderErrorHandler(private val fragment: PurchaseStockInDetailFragment)
    : Function2<Throwable?, Boolean, Unit> {
    override fun invoke(throwable: Throwable?, flag: Boolean) {
        fragment.hideLoading()
        AppUtil.showNetWorkErrorToast()
    }
}
