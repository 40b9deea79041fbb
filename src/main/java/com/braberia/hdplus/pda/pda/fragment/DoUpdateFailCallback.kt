/*
 * Handles a server-reported failure of a batch or single update by toasting the response message,
 * or null for a null entity, then hiding loading.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil

/**
 * 批量、单个更新 失败回调
 */
internal class DoUpdateFailCallback(private val fragment: DistributionByShopDetailListFragment)
    : Function1<NewBaseEntity<List<Long>>?, Unit> {
    override fun invoke(p1: NewBaseEntity<List<Long>>?) {
        AppUtil.showToast(p1?.message)
        fragment.hideLoading()
    }
}
