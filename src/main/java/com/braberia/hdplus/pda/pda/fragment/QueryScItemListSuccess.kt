/*
 * Merges item master data into a page of summary check-order rows and then shows them. Each row is
 * matched to the first returned item whose scItemId equals the row's id as a string. Matched rows
 * get the inventory type, picture URLs and unit relations copied in, and unmatched rows keep their
 * own values. Page 0 replaces the adapter data, and later pages append to it.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO

internal class QueryScItemListSuccess(private val fragment: MultiFirstCheckFragment,
                                     private val checkDetailVOList: List<CheckOrderDetailVO>) :
    Function1<NewBaseEntity<List<ScItemVO>>?, Unit> {
    override fun invoke(
        it: NewBaseEntity<List<ScItemVO>>?
    ) {
        fragment.hideLoading()
        // This loop also runs when the response or its data is null. In that case no row matches,
        // but the rows are still displayed below.
        checkDetailVOList.forEach { checkOrderDetailVO ->
            val scItemVO =
                it?.data?.firstOrNull { scItemVO -> scItemVO.scItemId == checkOrderDetailVO.scItemId.toString() }
            if (scItemVO != null) {
                checkOrderDetailVO.inventoryManageType = scItemVO.inventoryManageType
                checkOrderDetailVO.scItemPicUrls = scItemVO.scItemPicUrls
                checkOrderDetailVO.itemUnitRelationVOList = scItemVO.itemUnitRelationVOList
            }
        }
        // summaryPageNum is read when the response arrives, so it must already hold the page that
        // was requested.
        if (fragment.summaryPageNum == 0) {
            fragment.multiFirstCheckSummaryDetailAdapter
                .setData(checkDetailVOList)
        } else {
            // Adds the new rows to the adapter's existing list, then refreshes the whole list
            // rather than only the appended range.
            fragment.multiFirstCheckSummaryDetailAdapter
                .data.addAll(checkDetailVOList)
            fragment.multiFirstCheckSummaryDetailAdapter
                .notifyDataSetChanged()
        }
    }
}
