/*
 * Handles a failed item-info lookup for order details by hiding the fragment's loading indicator
 * and showing a network-error toast.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

internal class QueryScItemListWithInfoByOrderDetailFailure(
    private val fragment: MultiFirstSearchCheckFragment
) : Function2<Throwable, Boolean, Unit> {

    override fun invoke(p1: Throwable, p2: Boolean) {
        fragment.hideLoading()
        AppUtil.showNetWorkErrorToast()
    }
}
