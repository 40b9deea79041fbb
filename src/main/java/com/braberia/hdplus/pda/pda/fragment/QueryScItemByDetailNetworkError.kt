/*
 * Network-error callback that hides the fragment's loading indicator and shows a network error
 * toast, ignoring its arguments.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

class QueryScItemByDetailNetworkError(private val fragment: MultiFirstCheckFragment) :
    (Throwable, Boolean) -> Unit {

    override fun invoke(error: Throwable, flag: Boolean) {
        fragment.hideLoading()
        AppUtil.showNetWorkErrorToast()
    }
}
