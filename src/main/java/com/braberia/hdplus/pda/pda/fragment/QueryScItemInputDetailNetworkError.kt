/*
 * Handles a network error on the input-detail item lookup: hides loading and shows the
 * network-error toast, without resuming scanning.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

/** 网络错误回调 */
class QueryScItemInputDetailNetworkError(private val fragment: MultiFirstScanCheckFragment) : (Throwable, Boolean) -> Unit {
    override fun invoke(p1: Throwable, p2: Boolean) {
        fragment.hideLoading()
        AppUtil.showNetWorkErrorToast()
    }
}
