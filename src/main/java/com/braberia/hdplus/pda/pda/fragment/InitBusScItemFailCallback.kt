/*
 * Handles a server-reported failure of the supply-item request for the added item set by toasting
 * its message and hiding loading.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.SupplyScItemVO

/**
 * initBusScItemSet 失败回调
 */
internal class InitBusScItemFailCallback(private val fragment: DistributionByShopDetailListFragment)
    : Function1<NewBaseEntity<List<SupplyScItemVO>>?, Unit> {
    override fun invoke(p1: NewBaseEntity<List<SupplyScItemVO>>?) {
        // No rows are added on this path and the adapter is not refreshed.
        AppUtil.showToast(p1?.message)
        fragment.hideLoading()
    }
}
