/*
 * Handles a server-reported failure of out-stock order creation by passing the response message to
 * a toast, or null when the entity itself is null, then hiding the fragment's loading.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil

/**
 * 创建出库单 失败回调
 */
class CreateOutStockOrderFailCallback internal constructor(private val fragment: DistributionByShopDetailListFragment)
    : Function1<NewBaseEntity<Boolean>?, Unit> {
    override fun invoke(t: NewBaseEntity<Boolean>?) {
        AppUtil.showToast(t?.message)
        fragment.hideLoading()
    }
}
