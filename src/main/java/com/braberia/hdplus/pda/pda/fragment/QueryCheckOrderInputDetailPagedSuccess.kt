/*
 * Success callback for a page of check order input details. An empty or missing page hides loading
 * and sets maxPageNum to 0. Otherwise it shows the total, derives maxPageNum from total and
 * pageSize, and passes the rows to queryScItemListWithInfoByInputDetail.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.ktExtension.Otherwise
import com.braberia.hdplus.pda.common.ktExtension.WithData
import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderInputDetailVO
import com.braberia.hdplus.pda.pda.bean.res.PagedData

import kotlin.math.ceil

class QueryCheckOrderInputDetailPagedSuccess(
    private val fragment: MultiFirstScanCheckFragment
) : (NewBaseEntity<PagedData<CheckOrderInputDetailVO>>?) -> Unit {
    override fun invoke(it: NewBaseEntity<PagedData<CheckOrderInputDetailVO>>?) {
        val result = if (it?.data?.dataList.isNullOrEmpty()) {
            fragment.hideLoading()
            fragment.maxPageNum = 0
            WithData(Unit)
        } else {
            Otherwise
        }
        when (result) {
            is Otherwise -> {
                fragment.checkedItemCountTv.text = it?.data?.total.toString()
                it?.data?.total?.toFloat().let { total ->
                    val maxPageNumFloat = total!! / fragment.pageSize
                    // maxPageNum is the last zero-based page index: a total of 45 with a pageSize
                    // of 20 gives ceil(2.25) = 3, minus 1 = 2.
                    fragment.maxPageNum = ceil(maxPageNumFloat).toInt() - 1
                }
                // 查询盘点单入库明细商品、仓库、批次
                fragment.queryScItemListWithInfoByInputDetail(it?.data?.dataList!!)
            }
            is WithData -> result.data
        }
    }
}
