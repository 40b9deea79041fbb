/*
 * Handles a transport error while creating the out-stock order by showing the network-error toast
 * and hiding the fragment's loading; both arguments go unused.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

/**
 * 创建出库单 错误回调
 */
class CreateOutStockOrderErrorCallback internal constructor(private val fragment: DistributionByShopDetailListFragment)
    : Function2<Throwable?, Boolean, Unit> {
    override fun invoke(p1: Throwable?, p2: Boolean) {
        AppUtil.showNetWorkErrorToast()
        fragment.hideLoading()
    }
}
