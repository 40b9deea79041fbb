/*
 * Handles a rejected completion response: hides the loading indicator, then toasts the server's
 * message, passing null when the response entity itself is null.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil

class CompleteStockInOrderFailHandler(private val fragment: PurchaseStockInDetailFragment)
    : Function1<NewBaseEntity<Boolean>?, Unit> {
    override fun invoke(it: NewBaseEntity<Boolean>?) {
        fragment.hideLoading()
        AppUtil.showToast(it?.message)
    }
}
