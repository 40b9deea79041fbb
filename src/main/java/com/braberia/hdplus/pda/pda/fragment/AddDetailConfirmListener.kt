/*
 * Decides what happens after the user agrees to add a scanned item that the lookup returned. With
 * exactly one result, that item goes either to a batch-detail query or to the quantity input
 * dialog, depending on whether it is batch-managed. With several results, the list is first
 * narrowed to exact bar code or PLU code matches, and the narrowed list (or the full list if
 * nothing matched) is routed the same way. Cancelling only resumes scanning.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.PagedData
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO
import com.braberia.hdplus.pda.pda.dialog.DoubleConfirmDialog

class AddDetailConfirmListener(
    private val entity: NewBaseEntity<PagedData<ScItemVO>>?,
    private val fragment: MultiFirstScanCheckFragment,
    private val search: String
) : DoubleConfirmDialog.OnConfirmListener {
    
    override fun onConfirmOk() {
        val dataList = entity?.data?.dataList
        // A single result skips the code matching, even if its codes differ from the scanned text.
        if (dataList != null && dataList.size == 1) {
            val vo = dataList[0]
            if (AppUtil.isBatchEnabled(vo?.inventoryManageType)) {
                fragment.queryInventoryDetailPaged(vo!!)
            } else {
                fragment.showCheckInputDialog(vo!!)
            }
        } else {
            val items = entity?.data?.dataList!!
            // Narrow the result to items whose bar code or PLU code matches the scanned text
            val filtered = items.filter { 
                it.barCode == search || it.pluCode == search 
            }
            
            if (filtered.isEmpty()) {
                // With no exact match the whole result list is used, and one batch-managed item is
                // enough to send every item to the batch query.
                val hasBatchEnabled = items.any { AppUtil.isBatchEnabled(it.inventoryManageType) }
                if (hasBatchEnabled) {
                    fragment.queryInventoryDetailPaged(items)
                } else {
                    fragment.showSelectBatchAndItemDialog(items, ArrayList())
                }
            } else if (filtered.size == 1) {
                val hasBatchEnabled = filtered.any { AppUtil.isBatchEnabled(it.inventoryManageType) }
                if (hasBatchEnabled) {
                    fragment.queryInventoryDetailPaged(filtered)
                } else {
                    fragment.showCheckInputDialog(filtered[0])
                }
            } else {
                // Several exact matches are routed as a list, like the no-match case.
                val hasBatchEnabled = filtered.any { AppUtil.isBatchEnabled(it.inventoryManageType) }
                if (hasBatchEnabled) {
                    fragment.queryInventoryDetailPaged(filtered)
                } else {
                    fragment.showSelectBatchAndItemDialog(filtered, ArrayList())
                }
            }
        }
    }
    
    override fun onConfirmCancel() {
        fragment.resumeScan()
    }
}
