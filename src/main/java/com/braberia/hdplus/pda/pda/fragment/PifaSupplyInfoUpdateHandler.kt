/*
 * Success step of the second supply query: copies unit id, unit name and distribute price from the
 * returned entries onto the B-customer rows already in the fragment's adapter, then redraws the
 * list.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.res.SupplyScItemVO
import com.braberia.hdplus.pda.pda.enums.TenantTypeEnum

class PifaSupplyInfoUpdateHandler(private val fragment: DistributionByShopDetailListFragment) : (NewBaseEntity<List<SupplyScItemVO>>?) -> Unit {
    override fun invoke(entity: NewBaseEntity<List<SupplyScItemVO>>?) {
        val pifaList = entity?.data
        // With no adapter or no adapter data there is nothing to update, and no redraw happens.
        val adapter = fragment.detailAdapter ?: return
        val items = adapter.data ?: return
        for (itemVO in items) {
            if (itemVO.tenantType == TenantTypeEnum.BCUSTOMER_TENANT.value) {
                if (pifaList != null) {
                    for (pifa in pifaList) {
                        // An entry matches when its tenantId equals the row's receiverId and its
                        // scItemId is the same; break keeps only the first match.
                        if (pifa.tenantId == itemVO.receiverId && pifa.scItemId == itemVO.scItemId) {
                            itemVO.assoScItemUnitId = pifa.assoScItemUnitId
                            itemVO.unitName = pifa.scItemUnitName
                            itemVO.totalRequestQty = itemVO.requestQty
                            itemVO.distributePrice = pifa.distributePrice
                            break
                        }
                    }
                }
            }
        }
        // Rows are changed in place, so this full redraw is what shows the new values; it runs
        // even when the response had no data.
        adapter.notifyDataSetChanged()
    }
}
