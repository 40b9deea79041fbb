/*
 * Handles a failed stock-in order item response by hiding loading and toasting its message, which
 * is null when the response itself is null.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO

internal class StockInOrderScItemFailCallback(private val fragment: PurchaseStockInDetailFragment) : (NewBaseEntity<List<ScItemVO>>?) -> Unit {
    override fun invoke(it: NewBaseEntity<List<ScItemVO>>?) {
        fragment.hideLoading()
        AppUtil.showToast(it?.message)
    }

}
