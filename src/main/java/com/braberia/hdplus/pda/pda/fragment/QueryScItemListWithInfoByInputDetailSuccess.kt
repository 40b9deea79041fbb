/*
 * Completes the item-info lookup for input details. Each input detail takes pictures, unit
 * relations and inventory manage type from the matching item. Every input detail is then converted
 * to an order detail. The resulting list and the original search text go on to the fragment's
 * paged order-detail query.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderInputDetailVO
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO

internal class QueryScItemListWithInfoByInputDetailSuccess(
    private val fragment: MultiFirstSearchCheckFragment,
    private val detailVOList: List<CheckOrderInputDetailVO>,
    private val search: String?
) : Function1<NewBaseEntity<List<ScItemVO>>?, Unit> {

    override fun invoke(entity: NewBaseEntity<List<ScItemVO>>?) {
        fragment.hideLoading()
        val checkOrderDetailVOList = ArrayList<CheckOrderDetailVO>()
        for (vo in detailVOList) {
            // Items match by scItemId compared as text; an unmatched detail, or a null reply,
            // keeps its own fields and is still converted.
            entity?.data?.firstOrNull { "${vo.scItemId}" == it.scItemId }?.let {
                vo.scItemPicUrls = it.scItemPicUrls
                vo.itemUnitRelationVOList = it.itemUnitRelationVOList
                vo.inventoryManageType = it.inventoryManageType
            }
            // Needs the fragment's checkOrderVO and its workType set before this runs, as the work
            // type is unwrapped with !!.
            checkOrderDetailVOList.add(AppUtil.convertCheckOrderInputDetailVO2CheckOrderDetailVO(vo, fragment.checkOrderVO?.workType!!))
        }
        fragment.queryCheckOrderDetailByOrderIdPaged(search, checkOrderDetailVOList)
    }
}
