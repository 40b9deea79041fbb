/*
 * Handles a failed save response by hiding loading and toasting the server's message, or null when
 * the response is null.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil

internal class UpdateStockInOrderFailCallback(private val fragment: PurchaseStockInDetailFragment) : (NewBaseEntity<Boolean>?) -> Unit {
    override fun invoke(it: NewBaseEntity<Boolean>?) {
        fragment.hideLoading()
        AppUtil.showToast(it?.message)
    }
}
