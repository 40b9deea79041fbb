/*
 * Stores the loaded purchase order on the fragment, replacing it with null when the response
 * carries no data.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.res.PurchaseOrderVO
import com.braberia.hdplus.pda.pda.config.AppStatics

class PurchaseOrderLoadedHandler(private val fragment: PurchaseStockInDetailFragment)
    : Function1<NewBaseEntity<PurchaseOrderVO>?, Unit> {
    override fun invoke(it: NewBaseEntity<PurchaseOrderVO>?) {
        fragment.hideLoading()
        fragment.purchaseOrderVO = it?.data
        // Purchase lines are queried only while no stock-in order is set, so an existing stock-in
        // order's details are not overwritten by purchase lines.
        if (fragment.stockInOrderVO == null) {
            // Lines bought by the current shop that have not been stocked in yet
            val detailList = it?.data?.purchaseOrderDetailVOList?.filter {
                it.buyerId == AppStatics.sShopVO?.tenantId && it.stockInNum == null
            }
            // A null order, null list or no matching line returns here, so no item query is sent
            // with an empty list.
            if (detailList.isNullOrEmpty()) return
            fragment.queryScItemListWithInfoForPurchaseOrder(detailList)
        }
    }
}
