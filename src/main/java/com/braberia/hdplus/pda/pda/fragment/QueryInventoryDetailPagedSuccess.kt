/*
 * Success callback for a paged inventory-detail query about one item: hides loading and calls
 * showSelectBatchAndItemDialog with a one-element list holding scItemVO and the returned rows.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.res.InventoryDetailVO
import com.braberia.hdplus.pda.pda.bean.res.PagedData
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO

class QueryInventoryDetailPagedSuccess(
    private val fragment: MultiFirstScanCheckFragment,
    private val scItemVO: ScItemVO,
) : (NewBaseEntity<PagedData<InventoryDetailVO>>?) -> Unit {
    override fun invoke(it: NewBaseEntity<PagedData<InventoryDetailVO>>?) {
        fragment.hideLoading()
        fragment.showSelectBatchAndItemDialog(
            listOf(scItemVO),
            it?.data?.dataList!!
        )
    }
}
