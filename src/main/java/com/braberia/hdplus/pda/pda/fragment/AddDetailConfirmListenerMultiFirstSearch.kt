/*
 * Handles the two answers of the confirm dialog shown for a search result of items: OK sends the
 * whole result list on to the inventory-detail query or to the batch-and-item selection, and
 * Cancel puts focus back in the fragment's search field.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.PagedData
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO
import com.braberia.hdplus.pda.pda.dialog.DoubleConfirmDialog

class AddDetailConfirmListenerMultiFirstSearch(
    private val entity: NewBaseEntity<PagedData<ScItemVO>>?,
    private val fragment: MultiFirstSearchCheckFragment
) : DoubleConfirmDialog.OnConfirmListener {
    override fun onConfirmOk() {
        val dataList = entity?.data?.dataList!!
        var isAllBatchScItem = false
        // The flag becomes true as soon as one item is batch-enabled, and any stops at that item.
        dataList.any {
            if (AppUtil.isBatchEnabled(it.inventoryManageType)) {
                isAllBatchScItem = true
            }
            isAllBatchScItem
        }
        if (isAllBatchScItem) {
            fragment.queryInventoryDetailPaged(dataList)
        } else {
            fragment.showSelectBatchAndItemDialog(dataList, arrayListOf())
        }
    }

    override fun onConfirmCancel() {
        fragment.showInput(fragment.searchEt)
    }
}
