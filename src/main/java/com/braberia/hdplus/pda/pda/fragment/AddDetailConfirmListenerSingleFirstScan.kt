/*
 * Handles the confirm dialog shown after a scan finds items: OK picks the next step from the
 * result list and the scanned text, and Cancel resumes scanning.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.PagedData
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO
import com.braberia.hdplus.pda.pda.dialog.DoubleConfirmDialog

class AddDetailConfirmListenerSingleFirstScan(
    private val res: NewBaseEntity<PagedData<ScItemVO>>?,
    private val fragment: SingleFirstScanCheckFragment,
    private val search: String
) : DoubleConfirmDialog.OnConfirmListener {
    override fun onConfirmOk() {
        // A single result is used whether or not its codes equal the scanned text.
        if (res?.data?.dataList?.size == 1) {
            val inventoryManageType = res?.data?.dataList?.get(0)?.inventoryManageType
            val scItemVO = res?.data?.dataList?.get(0)!!
            if (AppUtil.isBatchEnabled(inventoryManageType)) {
                fragment.queryInventoryDetailPaged(scItemVO)
            } else {
                fragment.showCheckInputDialog(scItemVO)
            }
        } else {
            // With zero or several results, only items whose barCode or pluCode exactly equals the
            // scan are kept; for example, search "690123" over A (barCode 690123) and B gives [A].
            val scItemList = res?.data?.dataList!!
                .filter { it.barCode == search || it.pluCode == search }
            // When nothing matches exactly, the whole list is used, so an empty result reaches the
            // selection dialog with an empty list.
            if (scItemList.isEmpty()) {
                if (res?.data?.dataList!!
                        .any { AppUtil.isBatchEnabled(it.inventoryManageType) }
                ) {
                    fragment.queryInventoryDetailPaged(res?.data?.dataList!!)
                } else {
                    fragment.showSelectBatchAndItemDialog(
                        res?.data?.dataList!!,
                        arrayListOf()
                    )
                }
            } else {
                // One exact match goes to the count input unless it is batch-enabled.
                if (scItemList.size == 1) {
                    if (scItemList.any { AppUtil.isBatchEnabled(it.inventoryManageType) }) {
                        fragment.queryInventoryDetailPaged(scItemList)
                    } else {
                        fragment.showCheckInputDialog(scItemList[0])
                    }
                } else {
                    // Several exact matches go to the selection dialog unless any of them is
                    // batch-enabled, in which case inventory detail is queried for all of them.
                    if (scItemList.any { AppUtil.isBatchEnabled(it.inventoryManageType) }) {
                        fragment.queryInventoryDetailPaged(scItemList)
                    } else {
                        fragment.showSelectBatchAndItemDialog(scItemList, arrayListOf())
                    }
                }
            }
        }
    }

    override fun onConfirmCancel() {
        fragment.resumeScan()
    }
}
