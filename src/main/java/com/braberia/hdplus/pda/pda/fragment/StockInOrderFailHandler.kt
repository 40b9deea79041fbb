/*
 * Handles a rejected stock-in-order response: the loading indicator is hidden and the server's
 * message is toasted, with null passed when the entity is null.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.StockInOrderVO

class StockInOrderFailHandler(private val fragment: PurchaseStockInDetailFragment)
    : Function1<NewBaseEntity<StockInOrderVO>?, Unit> {
    override fun invoke(it: NewBaseEntity<StockInOrderVO>?) {
        fragment.hideLoading()
        AppUtil.showToast(it?.message)
    }
}
