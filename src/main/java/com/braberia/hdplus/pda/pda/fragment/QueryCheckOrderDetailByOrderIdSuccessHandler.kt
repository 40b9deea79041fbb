/*
 * Handles a successful check-detail query, which serves two cases chosen by search. A null search
 * is a page load: it updates the count label and the last page index. A non-null search is a
 * lookup of one scanned code. A non-empty result goes on to queryScItemListWithInfo. An empty
 * lookup leads either to an item search or to a not-in-plan toast, depending on the company
 * setting.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailResponse
import com.braberia.hdplus.pda.pda.config.AppStatics
import kotlin.math.ceil

internal class QueryCheckOrderDetailByOrderIdSuccessHandler(
    private val fragment: SingleFirstScanCheckFragment,
    private val search: String?
) : (NewBaseEntity<CheckOrderDetailResponse>?) -> Unit {
    override fun invoke(entity: NewBaseEntity<CheckOrderDetailResponse>?) {
        val dataList = entity?.data?.dataList

        if (dataList.isNullOrEmpty()) {
            // 后台查询回来的已盘点项目没有数据，
            // 说明后台没有这条数据，应该要去查找后台商品/物料
            fragment.hideLoading()
            // An empty result with a search means this code has no detail in the order, so the
            // item is looked up only when checkDetailAddGoods equals 1.
            if (null != search) {
                // 判断是否开启了新增商品功能
                if (AppStatics.sCompanySettingsVO?.checkDetailAddGoods == 1) {
                    // 查询商品信息
                    fragment.queryScItemPagedByItem(search)
                } else {
                    AppUtil.showToast("该商品不在此盘点计划内")
                    // Scanning resumes only 3000 ms after the toast, not at once.
                    AppStatics.runOnMainThreadDelay(
                        {
                            // 撤销禁止扫码处理
                            fragment.resumeScan()
                        }, 3000
                    )
                }
            } else {
                // 没有任何数据，最大的页码值为0
                if (fragment.isShowUncheckedItem) {
                    // An empty page load sets the last page index to 0, the same value a single
                    // page gives.
                    fragment.maxUncheckedPageNum = 0
                } else {
                    fragment.maxPageNum = 0
                }
            }
        } else {
            // 已盘点项目有数据，查询对应的商品信息
            if (null == search) {
                // In unchecked mode the label shows the unchecked total, and checkedItemCount is
                // left unchanged.
                if (fragment.isShowUncheckedItem) {
                    // 查询所有未盘点项目
                    // 从后台传过来的数据中获取最大的页码值
                    fragment.checkedItemCountTv.text = entity?.data?.total.toString()
                    // This is the last zero-based page index: for example, a total of 25 with a
                    // pageSize of 10 gives ceil(2.5) = 3, minus 1 = 2, so pages 0 to 2.
                    fragment.maxUncheckedPageNum =
                        ceil(entity?.data?.total!!.toFloat() / fragment.pageSize).toInt() - 1
                } else {
                    // 查询的是所有已盘点项目
                    // 从后台传过来的数据中获取最大的页码值
                    fragment.checkedItemCount = entity?.data?.total ?: 0
                    fragment.checkedItemCountTv.text = fragment.checkedItemCount.toString()
                    fragment.maxPageNum =
                        ceil(entity?.data?.total!!.toFloat() / fragment.pageSize).toInt() - 1
                }
            }
            // The second argument is true exactly when search is non-null.
            fragment.queryScItemListWithInfo(entity?.data?.dataList!!, null != search)
        }
    }
}
