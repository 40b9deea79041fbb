/*
 * Handles a transport error while loading an item for its detail screen by showing the
 * network-error toast and hiding loading.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

/**
 * 跳转到详情 出错回调
 */
internal class GotoScItemDetailErrorCallback(private val fragment: DistributionByShopDetailListFragment)
    : Function2<Throwable?, Boolean, Unit> {
    override fun invoke(p1: Throwable?, p2: Boolean) {
        AppUtil.showNetWorkErrorToast()
        fragment.hideLoading()
    }
}
