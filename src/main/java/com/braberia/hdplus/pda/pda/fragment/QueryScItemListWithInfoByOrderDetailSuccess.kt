/*
 * Completes the item-info lookup for order details. Each detail has its first count cleared and
 * takes the order's work type. A detail with a matching item (by scItemId as text) also gets
 * pictures, unit relations, manage type and a chosen unit. With no input list, a single detail
 * opens the fragment's input dialog and any other count replaces the adapter data. With an input
 * list, the details are appended to it and that list is shown.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO
import com.braberia.hdplus.pda.pda.config.AppStatics

internal class QueryScItemListWithInfoByOrderDetailSuccess : Function1<NewBaseEntity<List<ScItemVO>>?, Unit> {
    /**
     * Details from the order query; they are changed in place and then shown.
     */
    private val detailVOList: List<CheckOrderDetailVO>
    /**
     * Rows already on screen that new details are appended to, or null for a fresh lookup.
     */
    private val inputDetailList: MutableList<CheckOrderDetailVO>?
    private val fragment: MultiFirstSearchCheckFragment

    constructor(fragment: MultiFirstSearchCheckFragment, detailVOList: List<CheckOrderDetailVO>, inputDetailList: MutableList<CheckOrderDetailVO>?) {
        this.fragment = fragment
        this.detailVOList = detailVOList
        this.inputDetailList = inputDetailList
    }

    override fun invoke(entity: NewBaseEntity<List<ScItemVO>>?) {
        fragment.hideLoading()
        for (vo in detailVOList) {
            // Reset on every detail, matched or not, before any item data is copied.
            vo.firstNum = null
            vo.workType = fragment.checkOrderVO?.workType
            entity?.data?.firstOrNull { "${vo.scItemId}" == it.scItemId }?.let {
                vo.scItemPicUrls = it.scItemPicUrls
                vo.itemUnitRelationVOList = it.itemUnitRelationVOList
                vo.inventoryManageType = it.inventoryManageType
                // Unit choice: the only unit, else the detail's unit, else the preferred unit, else the default unit
                when {
                    // The elvis binds first, so a null relation list counts as size 0; one
                    // relation is chosen even when measureUnitId1 is also set.
                    vo.itemUnitRelationVOList?.size ?: 0 == 1 -> {
                        vo.selectItemUnitRelationVO = vo.itemUnitRelationVOList?.get(0)
                    }
                    // measureUnitId1 is compared as text; with no match the selection stays null
                    // and the preferred and default units are not tried.
                    vo.measureUnitId1 != null -> {
                        vo.selectItemUnitRelationVO = vo.itemUnitRelationVOList?.firstOrNull { unitVO ->
                            unitVO.measureUnitId == "${vo.measureUnitId1}"
                        }
                    }
                    else -> {
                        // Example: with no measureUnitId1 and relations whose preference is 1 and
                        // 2, a company multiStockUnitIndex of 2 selects the second relation.
                        vo.selectItemUnitRelationVO = vo.itemUnitRelationVOList?.firstOrNull { unitVO ->
                            unitVO.preference == AppStatics.sCompanySettingsVO?.multiStockUnitIndex
                        }
                        // Falls back to the relation flagged isDefault == 1; if none is flagged
                        // the selection stays null.
                        if (vo.selectItemUnitRelationVO == null) {
                            vo.selectItemUnitRelationVO = vo.itemUnitRelationVOList?.firstOrNull { unitVO ->
                                unitVO.isDefault == 1
                            }
                        }
                    }
                }
            }
        }
        // One detail skips the list and goes straight to the input dialog with its id; zero or
        // several replace the adapter data.
        if (inputDetailList == null) {
            if (detailVOList.size == 1) {
                fragment.showCheckInputDialog(detailVOList[0], detailVOList[0].id)
            } else {
                fragment.checkOrderDetailAdapter.setData(detailVOList)
            }
        } else {
            // The caller's list is changed in place, so earlier rows stay and these follow them.
            inputDetailList.addAll(detailVOList)
            fragment.checkOrderDetailAdapter.setData(inputDetailList)
        }
    }
}
