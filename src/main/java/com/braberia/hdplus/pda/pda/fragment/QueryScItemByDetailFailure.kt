/*
 * Failure callback for an item query: hides the fragment's loading indicator, then toasts the
 * response message, which is null when no entity arrived.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO

class QueryScItemByDetailFailure(private val fragment: MultiFirstCheckFragment) :
    (NewBaseEntity<List<ScItemVO>>?) -> Unit {

    override fun invoke(entity: NewBaseEntity<List<ScItemVO>>?) {
        fragment.hideLoading()
        AppUtil.showToast(entity?.message)
    }
}
