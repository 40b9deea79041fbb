/*
 * Handles a failed paged inventory-detail request: the fragment's loading indicator is hidden,
 * then a network-error toast is shown, ignoring both arguments.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

internal class QueryInventoryDetailPagedFailure(
    private val fragment: MultiFirstSearchCheckFragment
) : Function2<Throwable, Boolean, Unit> {

    override fun invoke(p1: Throwable, p2: Boolean) {
        fragment.hideLoading()
        AppUtil.showNetWorkErrorToast()
    }
}
