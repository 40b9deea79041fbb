/*
 * Handles one page of input-detail rows. An empty or missing list clears the input adapter, sets
 * maxDetailPageNum to 0 and ends loading. Otherwise it computes the last page index from
 * detailPageSize and sends the rows on to the item lookup without hiding loading.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderInputDetailVO
import com.braberia.hdplus.pda.pda.bean.res.PagedData
import kotlin.math.ceil

class QueryCheckOrderInputDetailSuccess(private val fragment: MultiFirstCheckFragment) :
    Function1<NewBaseEntity<PagedData<CheckOrderInputDetailVO>>?, Unit> {
    override fun invoke(
        it: NewBaseEntity<PagedData<CheckOrderInputDetailVO>>?
    ) {
        if (it?.data?.dataList.isNullOrEmpty()) {
            // 盘点输入清单无数据
            fragment.multiFirstCheckInputDetailAdapter.setData(arrayListOf())
            fragment.maxDetailPageNum = 0
            fragment.hideLoading()
        } else {
            // Works the same way as the summary case but uses detailPageSize. For example, total
            // 10 with page size 10 gives ceil(1.0) - 1 = 0, so there is one page.
            fragment.maxDetailPageNum = (ceil(it!!.data!!.total!!.toFloat() / fragment.detailPageSize).toInt() - 1)
            fragment.queryScItemListWithInfoByCheckOrderInputDetail(it.data!!.dataList!!)
        }
    }
}
