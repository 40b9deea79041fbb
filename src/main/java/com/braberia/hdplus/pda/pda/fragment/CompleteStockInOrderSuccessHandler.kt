/*
 * Handles a successful completion response: the loading indicator is always hidden.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil

class CompleteStockInOrderSuccessHandler(private val fragment: PurchaseStockInDetailFragment)
    : Function1<NewBaseEntity<Boolean>?, Unit> {
    override fun invoke(it: NewBaseEntity<Boolean>?) {
        fragment.hideLoading()
        // Only data exactly true shows the toast and finishes the host activity; null or false
        // leaves the screen open silently.
        if (it?.data == true) {
            AppUtil.showToast("收货成功")
            fragment.activity?.finish()
        }
    }
}
