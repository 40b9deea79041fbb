/*
 * On a failed item list response, hides loading, shows the server message as a toast and
 * re-enables scanning; a null res gives a null message.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO

internal class QueryScItemListFailureHandler(private val fragment: SingleFirstScanCheckFragment) :
    (NewBaseEntity<List<ScItemVO>>?) -> Unit {
    override fun invoke(res: NewBaseEntity<List<ScItemVO>>?) {
        fragment.hideLoading()
        AppUtil.showToast(res?.message)
        fragment.resumeScan()
    }
}
