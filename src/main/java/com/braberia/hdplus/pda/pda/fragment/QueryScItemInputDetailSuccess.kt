/*
 * Enriches a page of check-order input details with item data from the response, converts each to
 * a CheckOrderDetailVO using the order's work type, and puts the result into the fragment's detail
 * adapter.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderInputDetailVO
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO

/** 成功回调 */
class QueryScItemInputDetailSuccess(private val fragment: MultiFirstScanCheckFragment, private val detailVOList: List<CheckOrderInputDetailVO>) : (NewBaseEntity<List<ScItemVO>>?) -> Unit {
    override fun invoke(it: NewBaseEntity<List<ScItemVO>>?) {
        fragment.hideLoading()
        val checkDetailVOList = mutableListOf<CheckOrderDetailVO>()
        detailVOList.forEach { inputDetailVO ->
            val scItemVO = it?.data?.find { inputDetailVO.scItemId.toString() == it.scItemId }
            if (scItemVO != null) {
                inputDetailVO.scItemPicUrls = scItemVO.scItemPicUrls
                inputDetailVO.itemUnitRelationVOList = scItemVO.itemUnitRelationVOList
                inputDetailVO.inventoryManageType = scItemVO.inventoryManageType
            }

            // checkOrderVO and its workType must be non-null here, or !! throws and none of the
            // page reaches the adapter.
            val checkDetailVO = AppUtil.convertCheckOrderInputDetailVO2CheckOrderDetailVO(
                inputDetailVO,
                fragment.checkOrderVO?.workType!!
            )
            checkDetailVOList.add(checkDetailVO)
        }
        // Page 0 replaces the adapter contents, while later pages append and refresh the whole
        // list; pageNum is read when the callback runs, not when the request was made.
        if (fragment.pageNum == 0) {
            fragment.checkDetailAdapter.setData(checkDetailVOList)
        } else {
            fragment.checkDetailAdapter.data.addAll(checkDetailVOList)
            fragment.checkDetailAdapter.notifyDataSetChanged()
        }
    }
}
