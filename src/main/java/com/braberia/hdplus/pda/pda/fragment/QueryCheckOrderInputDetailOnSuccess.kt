/*
 * Handles the paged input-detail query. An empty or missing page hides loading and falls back to
 * the paged check-order-detail query with the same search; otherwise loading stays on while the
 * input details and search go on to item lookup.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderInputDetailVO
import com.braberia.hdplus.pda.pda.bean.res.PagedData

internal class QueryCheckOrderInputDetailOnSuccess(
    private val fragment: MultiFirstSearchCheckFragment,
    private val search: String?
) : (NewBaseEntity<PagedData<CheckOrderInputDetailVO>>?) -> Unit {
    override fun invoke(entity: NewBaseEntity<PagedData<CheckOrderInputDetailVO>>?) {

        if (entity?.data?.dataList.isNullOrEmpty()) {
            fragment.hideLoading()
            fragment.queryCheckOrderDetailByOrderIdPaged(search)
        } else {
            fragment.queryScItemListWithInfoByInputDetail(entity?.data?.dataList!!, search)
        }
    }

}
