/*
 * Network-error callback for the input-detail item query that hides the loading indicator and
 * shows a network error toast.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

class QueryScItemByInputDetailNetworkError(private val fragment: MultiFirstCheckFragment) :
    (Throwable, Boolean) -> Unit {

    override fun invoke(error: Throwable, flag: Boolean) {
        fragment.hideLoading()
        AppUtil.showNetWorkErrorToast()
    }
}
