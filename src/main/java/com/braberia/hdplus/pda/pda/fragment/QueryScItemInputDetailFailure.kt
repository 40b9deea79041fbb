/*
 * Handles a failed item lookup for input details: hides loading and toasts the response message;
 * unlike the scan-path handlers it does not call resumeScan.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO

/** 失败回调 */
class QueryScItemInputDetailFailure(private val fragment: MultiFirstScanCheckFragment) : (NewBaseEntity<List<ScItemVO>>?) -> Unit {
    override fun invoke(it: NewBaseEntity<List<ScItemVO>>?) {
        fragment.hideLoading()
        AppUtil.showToast(it?.message)
    }
}
