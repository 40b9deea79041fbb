/*
 * Success callback for looking up a scanned item among a check order's details by search. With
 * rows, it hands them to queryScItemListWithInfoByOrderDetail; without, it either calls
 * queryScItemPagedByItem with the same search or warns and resumes scanning after 3000 ms.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.ktExtension.Otherwise
import com.braberia.hdplus.pda.common.ktExtension.WithData
import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailResponse
import com.braberia.hdplus.pda.pda.config.AppStatics

class QueryCheckOrderDetailByOrderIdPagedSuccess(
    private val fragment: MultiFirstScanCheckFragment,
    private val search: String
) : (NewBaseEntity<CheckOrderDetailResponse>?) -> Unit {
    override fun invoke(it: NewBaseEntity<CheckOrderDetailResponse>?) {
        // A null response, null data or an empty dataList all take the empty branch, which yields
        // WithData(Unit) as already handled.
        val result = if (it?.data?.dataList.isNullOrEmpty()) {
            fragment.hideLoading()
            // 盘点单明细中无此条商品数据
            // 是否允许增加商品
            if (AppStatics.sCompanySettingsVO?.checkDetailAddGoods == 1) {
                fragment.queryScItemPagedByItem(search)
            } else {
                AppUtil.showToast("该商品不在此盘点计划内")
                // 3s后继续扫码
                AppStatics.runOnMainThreadDelay({
                    fragment.resumeScan()
                },3000)
            }
            WithData(Unit)
        } else {
            Otherwise
        }
        // The !! holds because Otherwise is only produced when dataList is non-empty.
        when (result) {
            is Otherwise -> fragment.queryScItemListWithInfoByOrderDetail(
                it?.data?.dataList!!
            )
            is WithData -> result.data
        }
    }
}
