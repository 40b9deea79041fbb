/*
 * Handles a failed response to the ScItem list query by hiding the fragment's loading view and
 * showing the response message as a toast.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO

internal class QueryScItemListWithInfoFailure(private val fragment: SingleFirstCheckFragment) : (NewBaseEntity<List<ScItemVO>>?) -> Unit {
    override fun invoke(p1: NewBaseEntity<List<ScItemVO>>?) {
        fragment.hideLoading()
        // A null response passes a null message to showToast.
        AppUtil.showToast(p1?.message)
    }

}
