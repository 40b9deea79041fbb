/*
 * Merges item data into a page of check-order detail rows, then places the page in one of two
 * lists. Each row is matched to an ScItemVO by scItemId, from which it takes pictures, unit
 * relations and inventory type, and it gets a unit if none is selected. checked == false targets
 * the unchecked adapter, and any other value targets the main adapter. Page 0 replaces the list
 * and later pages append to it.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO
import com.braberia.hdplus.pda.pda.config.AppStatics

class ScItemListSuccessCallback(
    private val secondCheckFragment: SecondCheckFragment,
    private val detailVOList: List<CheckOrderDetailVO>,
    private val checked: Boolean?
) : (NewBaseEntity<List<ScItemVO>>?) -> Unit {

    override fun invoke(it: NewBaseEntity<List<ScItemVO>>?) {
        secondCheckFragment.hideLoading()
        detailVOList.forEach { vo ->
            vo.workType = secondCheckFragment.checkOrderVO.workType
            // The ids are compared as strings and the first match wins; a row with no match keeps
            // its existing item fields.
            it?.data?.firstOrNull { scItemVO -> vo.scItemId.toString() == scItemVO.scItemId }
                ?.let { scItemVO ->
                    vo.scItemPicUrls = scItemVO.scItemPicUrls
                    vo.itemUnitRelationVOList = scItemVO.itemUnitRelationVOList
                    vo.inventoryManageType = scItemVO.inventoryManageType
                    // A unit already chosen is kept.
                    if (vo.selectItemUnitRelationVO == null) {
                        vo.selectItemUnitRelationVO =
                            if (vo.itemUnitRelationVOList?.size == 1) {
                                vo.itemUnitRelationVOList?.get(0)
                            } else if (vo.measureUnitId2 != null) {
                                vo.itemUnitRelationVOList?.find { it.measureUnitId == vo.measureUnitId2 }
                            } else if (vo.measureUnitId1 != null) {
                                vo.itemUnitRelationVOList?.find { it.measureUnitId == vo.measureUnitId1 }
                            } else {
                                vo.itemUnitRelationVOList?.find { it.preference == AppStatics.sCompanySettingsVO?.multiStockUnitIndex }
                                    ?: vo.itemUnitRelationVOList?.find { it.isDefault == 1 }
                            }
                    }
                }
        }
        if (checked == false) {
            // Page 0 replaces the data so that a reload from the start drops rows from earlier
            // pages.
            if (secondCheckFragment.uncheckedPageNum == 0) {
                secondCheckFragment.uncheckedItemAdapter.setData(detailVOList)
            } else {
                secondCheckFragment.uncheckedItemAdapter.data.addAll(detailVOList)
                secondCheckFragment.uncheckedItemAdapter.notifyDataSetChanged()
            }
        } else {
            if (secondCheckFragment.pageNum == 0) {
                secondCheckFragment.secondCheckOrderDetailAdapter.setData(detailVOList)
            } else {
                secondCheckFragment.secondCheckOrderDetailAdapter.data.addAll(detailVOList)
                secondCheckFragment.secondCheckOrderDetailAdapter.notifyDataSetChanged()
            }
        }
    }
}
