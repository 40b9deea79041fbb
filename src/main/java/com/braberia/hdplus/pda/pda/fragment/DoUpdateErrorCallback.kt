/*
 * Handles a transport error during a batch or single update by showing the network-error toast and
 * hiding the fragment's loading.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

/**
 * 批量、单个更新 错误回调
 */
internal class DoUpdateErrorCallback(private val fragment: DistributionByShopDetailListFragment)
    : Function2<Throwable?, Boolean, Unit> {
    override fun invoke(p1: Throwable?, p2: Boolean) {
        AppUtil.showNetWorkErrorToast()
        fragment.hideLoading()
    }
}
