/*
 * On a successful inventory-detail query, hides loading and opens the batch-and-item selection
 * dialog with the items captured at construction and the returned inventory details.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.res.InventoryDetailVO
import com.braberia.hdplus.pda.pda.bean.res.PagedData
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO

internal class QueryInventoryDetailOnSuccess(
    private val fragment: MultiFirstSearchCheckFragment,
    private val scItemVOList: List<ScItemVO>
) : (NewBaseEntity<PagedData<InventoryDetailVO>>?) -> Unit {
    override fun invoke(entity: NewBaseEntity<PagedData<InventoryDetailVO>>?) {
        fragment.hideLoading()
        // The response must carry a dataList, since !! rejects a null entity, data or list.
        fragment.showSelectBatchAndItemDialog(scItemVOList, entity?.data?.dataList!!)
    }
}
