/*
 * Success step of the first supply query: sets distribute prices on shop-tenant rows, then reuses
 * the request, now aimed at B-customer receivers, for the wholesale query whose result
 * PifaSupplyInfoSuccessHandler wires up.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.req.ScItemReq
import com.braberia.hdplus.pda.pda.bean.res.SupplyScItemVO
import com.braberia.hdplus.pda.pda.enums.TenantTypeEnum

class SupplyQuerySuccessHandler(
    private val fragment: DistributionByShopDetailListFragment,
    private val supplyQueryReq: ScItemReq.SupplyQueryReq
) : (NewBaseEntity<List<SupplyScItemVO>?>?) -> Unit {
    override fun invoke(entity: NewBaseEntity<List<SupplyScItemVO>?>?) {
        val supplyList = entity?.data
        // Shop tenants take the distribute price; B-customer tenants are queried again for wholesale supply info
        fragment.prePickOrderDetailVOList
            .filter { it.tenantType == TenantTypeEnum.SHOP_TENANT.value }
            .forEach { prePickOrder ->
                val supply = supplyList?.firstOrNull { it.scItemId == prePickOrder.scItemId }
                // Matching is by scItemId only, so all shop rows for item 5 get the same price; a
                // row with no match, or any row when the response is null, gets null, overwriting
                // any earlier price.
                prePickOrder.distributePrice = supply?.distributePrice
            }
        // Only otherTenantIdSet is replaced; scItemIdSet, tenantIdSet and supplyType stay as
        // PrePickOrderRefreshHandler set them.
        supplyQueryReq.otherTenantIdSet = fragment.prePickOrderDetailVOList
            .filter { it.tenantType == TenantTypeEnum.BCUSTOMER_TENANT.value }
            .map { it.receiverId!! }
            .toSet()
        NetWork.getTargetSupplyScItemInfoForPifa(
            supplyQueryReq,
            PifaSupplyInfoSuccessHandler(fragment)
        )
    }
}
