/*
 * Fills distributePrice on the fragment's pick lines from a supply item price response, matching
 * each line's scItemId to a returned item and taking its tradePrice.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.res.SupplyScItemVO
import com.braberia.hdplus.pda.pda.enums.TenantTypeEnum

class DistributePriceRefreshSuccess (private val fragment: DistributionByShopDetailListFragment): (NewBaseEntity<List<SupplyScItemVO>>?) -> Unit {

    override fun invoke(p1: NewBaseEntity<List<SupplyScItemVO>>?) {
        fragment.prePickOrderDetailVOList.filter {
            it.tenantType == TenantTypeEnum.BCUSTOMER_TENANT.value
        }.let {
            it.forEach {
                // Only lines of the B customer tenant type are changed; a line with no matching
                // item, or a null response, gets null.
                it.distributePrice = p1?.data?.firstOrNull { one ->
                    one.scItemId == it.scItemId
                }?.tradePrice
            }

        }
    }
}
