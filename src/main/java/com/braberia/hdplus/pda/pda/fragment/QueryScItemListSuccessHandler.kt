/*
 * Merges item data from the item list response into each check order detail, changing the details
 * in place. It then either shows them for a search or pages them into one of the fragment's lists.
 * Every detail gets the order's work type; matched ones also get pictures, unit relations, stock
 * management type and a selected unit.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.dialog.ScanCheckSelectBatchDialog

internal class QueryScItemListSuccessHandler(
    private val fragment: SingleFirstScanCheckFragment,
    private val detailVOList: List<CheckOrderDetailVO>,
    private val isSearch: Boolean
) : (NewBaseEntity<List<ScItemVO>>?) -> Unit {
    override fun invoke(res: NewBaseEntity<List<ScItemVO>>?) {
        fragment.hideLoading()
        for (scCheckOrderDetailVO in detailVOList) {
            scCheckOrderDetailVO.workType = fragment.checkOrderVO?.workType
            // Ids are compared as strings, so a detail scItemId of 42 matches an item scItemId of
            // "42". A null res or data leaves only the work type set.
            val scItemVO = res?.data?.find { "${scCheckOrderDetailVO.scItemId}" == it.scItemId }
            if (scItemVO != null) {
                scCheckOrderDetailVO.scItemPicUrls = scItemVO.scItemPicUrls
                scCheckOrderDetailVO.itemUnitRelationVOList = scItemVO.itemUnitRelationVOList
                scCheckOrderDetailVO.inventoryManageType =
                    scItemVO.inventoryManageType
                // Unit choice: the only one, else the detail's measure unit, else the company preference, else the default
                scCheckOrderDetailVO.selectItemUnitRelationVO =
                    if (scCheckOrderDetailVO.itemUnitRelationVOList?.size == 1) {
                        scCheckOrderDetailVO.itemUnitRelationVOList?.get(0)
                    } else {
                        // With measureUnitId1 set, only the unit with that id is picked, and the
                        // result is null if none matches; otherwise the company preference is
                        // tried before isDefault == 1.
                        if (scCheckOrderDetailVO.measureUnitId1 == null) {
                            scCheckOrderDetailVO.itemUnitRelationVOList?.find { it.preference == AppStatics.sCompanySettingsVO?.multiStockUnitIndex }
                                ?: scCheckOrderDetailVO.itemUnitRelationVOList?.find { it.isDefault == 1 }
                        } else {
                            scCheckOrderDetailVO.itemUnitRelationVOList?.find { it.measureUnitId == "${scCheckOrderDetailVO.measureUnitId1}" }
                        }
                    }
            }
        }
        // A search with more than one detail lets the user pick one in a batch dialog; a single
        // detail goes straight to the check input dialog.
        if (isSearch) {
            if (detailVOList.size > 1) {
                ScanCheckSelectBatchDialog(
                    fragment.requireActivity(), detailVOList,
                    ScanCheckSelectBatchDialogHandler(fragment)
                ).show()
            } else {
                fragment.showCheckInputDialog(detailVOList[0])
            }
        } else {
            // Which adapter is filled depends on whether unchecked items are shown, each with its
            // own page counter.
            if (fragment.isShowUncheckedItem) {
                // Page 0 replaces the adapter data; later pages are appended and the whole list is
                // redrawn.
                if (fragment.uncheckedPageNum == 0) {
                    fragment.unCheckedItemAdapter.setData(detailVOList)
                } else {
                    fragment.unCheckedItemAdapter.data.addAll(detailVOList)
                    fragment.unCheckedItemAdapter.notifyDataSetChanged()
                }
            } else {
                if (fragment.pageNum == 0) {
                    fragment.checkDetailAdapter.setData(detailVOList)
                } else {
                    fragment.checkDetailAdapter.data.addAll(detailVOList)
                    fragment.checkDetailAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
