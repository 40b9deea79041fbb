/*
 * Links the first supply query to its success step, handing the same request object on so
 * SupplyQuerySuccessHandler can change it and send it again.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseObserver
import com.braberia.hdplus.pda.pda.bean.req.ScItemReq
import com.braberia.hdplus.pda.pda.bean.res.SupplyScItemVO

class SupplyQueryObserverHandler(
    private val fragment: DistributionByShopDetailListFragment,
    private val supplyQueryReq: ScItemReq.SupplyQueryReq
) : (NewBaseObserver<List<SupplyScItemVO>>) -> Unit {
    override fun invoke(observer: NewBaseObserver<List<SupplyScItemVO>>) {
        observer.onSuccess(SupplyQuerySuccessHandler(fragment, supplyQueryReq))
    }
}
