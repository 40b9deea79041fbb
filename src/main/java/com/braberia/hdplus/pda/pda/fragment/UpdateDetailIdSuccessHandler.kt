/*
 * Success step of the detail-id update: fills missing detailIds on adapter rows from the response,
 * then asks the fragment to create the out-stock order from the detail list.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.res.PrePickOrderDetailVO

class UpdateDetailIdSuccessHandler(private val fragment: DistributionByShopDetailListFragment) : (NewBaseEntity<List<PrePickOrderDetailVO>?>?) -> Unit {
    override fun invoke(t: NewBaseEntity<List<PrePickOrderDetailVO>?>?) {
        val detailVOList = t?.data
        val adapterData = fragment.detailAdapter?.data
        if (adapterData != null) {
            for (itemVO in adapterData) {
                // Rows that already have a detailId are kept; a missing one takes the first
                // response entry with the same scItemId, and stays null if none matches.
                if (itemVO.detailId == null && detailVOList != null) {
                    for (detailVO in detailVOList) {
                        if (detailVO.scItemId == itemVO.scItemId) {
                            itemVO.detailId = detailVO.detailId
                            break
                        }
                    }
                }
            }
        }
        // Called in every case, including a null response or a missing adapter.
        fragment.createOutStockOrderByPrePickOrderDetailList()
    }
}
