/*
 * After out-stock order creation succeeds, hides loading and closes the host activity, then posts
 * an event on the distribution-by-shop refresh channel of the bus.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.rxbus.LiveDataBus

/**
 * 创建出库单 成功回调
 */
class CreateOutStockOrderSuccessCallback internal constructor(private val fragment: DistributionByShopDetailListFragment)
    : Function1<NewBaseEntity<Boolean>?, Unit> {
    override fun invoke(t: NewBaseEntity<Boolean>?) {
        fragment.hideLoading()

        // Without a live activity, the callback stops after hiding loading, so neither finish()
        // nor the bus event happens.
        if (fragment.activity == null || fragment.activity!!.isFinishing) {
            return
        }

        fragment.activity?.finish()
        // The posted value is null; listeners on this channel key get only the event.
        LiveDataBus.get().with("PAGE_DISTRIBUTION_BY_SHOP_ACTION_REFRESH").postValue(null)
    }
}
