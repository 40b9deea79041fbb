/*
 * Handles a server-reported failure of the item lookup before opening the detail screen by showing
 * the response message as a toast and hiding loading.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO

/**
 * 跳转到详情 失败回调
 */
internal class GotoScItemDetailFailCallback(private val fragment: DistributionByShopDetailListFragment)
    : Function1<NewBaseEntity<List<ScItemVO>>?, Unit> {
    override fun invoke(p1: NewBaseEntity<List<ScItemVO>>?) {
        AppUtil.showToast(p1?.message)
        fragment.hideLoading()
    }
}
