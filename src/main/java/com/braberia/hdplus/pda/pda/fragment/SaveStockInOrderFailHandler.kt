/*
 * Handles a rejected save response: the loading indicator is hidden and the server's message is
 * toasted, with null passed when the entity is null.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil

class SaveStockInOrderFailHandler(private val fragment: PurchaseStockInDetailFragment)
    : Function1<NewBaseEntity<String>?, Unit> {
    override fun invoke(it: NewBaseEntity<String>?) {
        fragment.hideLoading()
        AppUtil.showToast(it?.message)
    }
}
