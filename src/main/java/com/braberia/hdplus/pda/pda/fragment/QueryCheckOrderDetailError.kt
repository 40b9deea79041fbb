/*
 * Handles a transport error from the summary-detail query by hiding the loading indicator and
 * showing the network error toast.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

internal class QueryCheckOrderDetailError(private val fragment: MultiFirstCheckFragment) :
    Function2<Throwable?, Boolean, Unit> {
    override fun invoke(p1: Throwable?, p2: Boolean) {
        fragment.hideLoading()
        AppUtil.showNetWorkErrorToast()
    }
}
