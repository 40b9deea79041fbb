/*
 * Network-failure callback for the detail-id update; shows the generic network error toast and
 * ends the fragment's loading state.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

class UpdateDetailIdNetworkErrorHandler(private val fragment: DistributionByShopDetailListFragment) : (Throwable?, Boolean) -> Unit {
    override fun invoke(throwable: Throwable?, t: Boolean) {
        AppUtil.showNetWorkErrorToast()
        fragment.hideLoading()
    }
}
