/*
 * Handles a network error in the package detail lookup by hiding the fragment's loading view and
 * showing a network error toast.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

class ItemPackageDetailPagedError(private val fragment: DistributionByShopDetailListFragment): (Throwable?, Boolean) -> Unit {
    override fun invoke(p1: Throwable?, p2: Boolean) {
        fragment.hideLoading()
        AppUtil.showNetWorkErrorToast()
    }
}
