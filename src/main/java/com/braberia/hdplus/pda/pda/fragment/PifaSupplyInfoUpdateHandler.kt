package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.res.SupplyScItemVO

/**
 * Copies wholesale prices onto B-customer rows (DistributePriceRefreshSuccess), then redraws.
 */
class PifaSupplyInfoUpdateHandler(private val fragment: DistributionByShopDetailListFragment) : (NewBaseEntity<List<SupplyScItemVO>>?) -> Unit {
    override fun invoke(entity: NewBaseEntity<List<SupplyScItemVO>>?) {
        DistributePriceRefreshSuccess(fragment).invoke(entity)
        // Redraws even when the response has no data.
        fragment.detailAdapter?.notifyDataSetChanged()
    }
}
