/*
 * Success callback that adds item data to a page of input details and shows them in the fragment's
 * adapter. Each detail is matched to a returned item by scItemId, comparing as strings, and takes
 * three fields from it.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderInputDetailVO
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO

class QueryScItemByInputDetailSuccess(
    private val fragment: MultiFirstCheckFragment,
    private val inputDetailVOList: List<CheckOrderInputDetailVO>
) : (NewBaseEntity<List<ScItemVO>>?) -> Unit {

    override fun invoke(entity: NewBaseEntity<List<ScItemVO>>?) {
        fragment.hideLoading()
        // Copy item info from the matching ScItemVO onto each input detail
        for (inputDetailVO in inputDetailVOList) {
            // Details with no match, or a null entity or data, keep their fields unchanged; when
            // several items share an id, the first one wins.
            entity?.data?.find { vo ->
                vo.scItemId == inputDetailVO.scItemId.toString()
            }?.run {
                inputDetailVO.inventoryManageType = inventoryManageType
                inputDetailVO.scItemPicUrls = scItemPicUrls
                inputDetailVO.itemUnitRelationVOList = itemUnitRelationVOList
            }
        }
        fragment.run {
            // A detailPageNum of 0 is a fresh load, so setData replaces the rows; later pages are
            // appended and the whole list redrawn.
            if (detailPageNum == 0) {
                multiFirstCheckInputDetailAdapter.setData(inputDetailVOList)
            } else {
                multiFirstCheckInputDetailAdapter.data.addAll(inputDetailVOList)
                multiFirstCheckInputDetailAdapter.notifyDataSetChanged()
            }
        }
    }
}
