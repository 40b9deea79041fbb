/*
 * Prepares scanned check-order details for count entry once item data arrives. Each detail gets
 * the order's work type and a cleared firstNum. When a matching ScItemVO exists, it also gets that
 * item's pictures, unit relations, management type and a chosen unit. With more than one detail, a
 * batch-selection dialog lets the operator pick one through ScanCheckSelectBatchCallback;
 * otherwise the single detail goes straight to the input dialog.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.dialog.ScanCheckSelectBatchDialog

/** 成功回调 */
class QueryScItemOrderDetailSuccess(private val fragment: MultiFirstScanCheckFragment, private val detailVOList: List<CheckOrderDetailVO>) : (NewBaseEntity<List<ScItemVO>>?) -> Unit {
    override fun invoke(it: NewBaseEntity<List<ScItemVO>>?) {
        fragment.hideLoading()
        detailVOList.forEach { postDetailVO ->
            postDetailVO.workType = fragment.checkOrderVO?.workType
            // firstNum is reset on every detail, matched or not, before any dialog sees it.
            postDetailVO.firstNum = null
            // Matching compares the string form of the numeric scItemId; with a null response or
            // no match, the unit and picture fields are left as they were.
            val scItemVO = it?.data?.find { postDetailVO.scItemId.toString() == it.scItemId }
            if (scItemVO != null) {
                postDetailVO.scItemPicUrls = scItemVO.scItemPicUrls
                postDetailVO.itemUnitRelationVOList = scItemVO.itemUnitRelationVOList

                postDetailVO.inventoryManageType = scItemVO.inventoryManageType

                // 选择单位：唯一单位、明细已有单位、公司偏好单位，最后为默认单位
                val itemUnitRelationVOList = postDetailVO.itemUnitRelationVOList
                if (itemUnitRelationVOList?.size == 1) {
                    postDetailVO.selectItemUnitRelationVO =
                        postDetailVO.itemUnitRelationVOList?.get(0)
                } else if (postDetailVO.measureUnitId1 != null) {
                    postDetailVO.selectItemUnitRelationVO =
                        postDetailVO.itemUnitRelationVOList?.find { it.measureUnitId == postDetailVO.measureUnitId1.toString() }
                } else {
                    postDetailVO.selectItemUnitRelationVO =
                        postDetailVO.itemUnitRelationVOList?.find {
                            it.preference == AppStatics.sCompanySettingsVO?.multiStockUnitIndex
                        }
                    if (postDetailVO.selectItemUnitRelationVO == null) {
                        postDetailVO.selectItemUnitRelationVO =
                            postDetailVO.itemUnitRelationVOList?.find { it.isDefault == 1 }
                    }
                }
            }
        }
        // 多条明细时选择批次
        if (detailVOList.size > 1) {
            val dialog =
                ScanCheckSelectBatchDialog(fragment.requireActivity(), detailVOList, ScanCheckSelectBatchCallback(fragment))
            dialog.show()
        } else {
            // Requires at least one detail; an empty list makes detailVOList[0] throw
            // IndexOutOfBoundsException.
            fragment.showCheckInputDialog(detailVOList[0])
        }
    }
}
