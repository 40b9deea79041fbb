/*
 * Adapter for the second supply query: registers a PifaSupplyInfoUpdateHandler for the same
 * fragment as the success callback on the request's observer.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseObserver
import com.braberia.hdplus.pda.pda.bean.res.SupplyScItemVO

class PifaSupplyInfoSuccessHandler(private val fragment: DistributionByShopDetailListFragment) : (NewBaseObserver<List<SupplyScItemVO>>) -> Unit {
    override fun invoke(observer: NewBaseObserver<List<SupplyScItemVO>>) {
        observer.onSuccess(PifaSupplyInfoUpdateHandler(fragment))
    }
}
