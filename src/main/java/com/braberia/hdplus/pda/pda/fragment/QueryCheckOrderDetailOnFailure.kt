/*
 * Handles a failed check-order-detail query by hiding the loading indicator and showing a generic
 * network error toast; both arguments are ignored.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

internal class QueryCheckOrderDetailOnFailure(
    private val fragment: MultiFirstSearchCheckFragment
) : (Throwable?, Boolean) -> Unit {
    override fun invoke(p1: Throwable?, p2: Boolean) {
        fragment.hideLoading()
        AppUtil.showNetWorkErrorToast()
    }

}
