/*
 * Handles a failed package detail lookup by hiding the fragment's loading view and showing the
 * response's message as a toast, which is null when the response itself is null.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.ItemPackageDetailVO
import com.braberia.hdplus.pda.pda.bean.res.PagedData

class ItemPackageDetailPagedFail(private val fragment: DistributionByShopDetailListFragment): (NewBaseEntity<PagedData<ItemPackageDetailVO>>?) -> Unit {
    override fun invoke(p1: NewBaseEntity<PagedData<ItemPackageDetailVO>>?) {
        fragment.hideLoading()
        AppUtil.showToast(p1?.message)
    }
}
