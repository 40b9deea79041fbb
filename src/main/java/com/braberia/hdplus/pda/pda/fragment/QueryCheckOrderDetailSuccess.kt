/*
 * Handles one page of summary detail rows. A missing or empty list clears the summary adapter,
 * resets the page bound and ends loading. Otherwise it records the last page index and passes the
 * rows on to the item lookup, and loading is not hidden here.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailResponse
import kotlin.math.ceil

internal class QueryCheckOrderDetailSuccess(private val fragment: MultiFirstCheckFragment) :
    Function1<NewBaseEntity<CheckOrderDetailResponse>?, Unit> {
    override fun invoke(
        it: NewBaseEntity<CheckOrderDetailResponse>?
    ) {
        if (it?.data?.dataList.isNullOrEmpty()) {
            // 汇总清单无数据
            fragment.multiFirstCheckSummaryDetailAdapter.setData(arrayListOf())
            fragment.maxSummaryPageNum = 0
            fragment.hideLoading()
        } else {
            // Gives the zero-based last page index. For example, total 45 with page size 20 gives
            // ceil(2.25) - 1 = 2. The total must be non-null whenever the list is non-empty.
            fragment.maxSummaryPageNum = (ceil(it!!.data!!.total!!.toFloat() / fragment.summaryPageSize).toInt() - 1)
            fragment.queryScItemListWithInfoByCheckOrderDetail(it.data!!.dataList!!)
        }
    }
}
