package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.rxbus.LiveDataBus

import kotlin.collections.toSet

/**
 * 批量、单个更新 成功回调
 */
internal class DoUpdateSuccessCallback(private val needStockOut: Boolean, private val fragment: DistributionByShopDetailListFragment)
    : Function1<NewBaseEntity<List<Long>>?, Unit> {
    override fun invoke(p1: NewBaseEntity<List<Long>>?) {
        // When stock-out follows, loading stays shown and the returned ids go on as a set; null
        // data only clears loading.
        if (needStockOut) {
            p1?.data?.toSet()?.let {
                fragment.updateDetailId(it)
            } ?: fragment.hideLoading()
        } else {
            fragment.hideLoading()
            if (fragment.activity == null || fragment.activity!!.isFinishing) {
                return
            }

            fragment.activity?.finish()
            LiveDataBus.get().with("PAGE_DISTRIBUTION_BY_SHOP_ACTION_REFRESH").postValue(null)
        }
    }
}
