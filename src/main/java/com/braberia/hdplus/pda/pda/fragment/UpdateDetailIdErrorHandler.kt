/*
 * Error callback for the detail-id update: shows the server's message as a toast and ends the
 * fragment's loading state, without creating an out-stock order.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.PrePickOrderDetailVO

class UpdateDetailIdErrorHandler(private val fragment: DistributionByShopDetailListFragment) : (NewBaseEntity<List<PrePickOrderDetailVO>?>?) -> Unit {
    override fun invoke(t: NewBaseEntity<List<PrePickOrderDetailVO>?>?) {
        AppUtil.showToast(t?.message)
        fragment.hideLoading()
    }
}
