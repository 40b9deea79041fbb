/*
 * Routes the result of the check-order-detail query once loading is hidden. With no input detail
 * list, an empty result either starts an item search by the same search text or clears the list,
 * depending on the company setting checkDetailAddGoods, and a non-empty result goes on to item
 * lookup. With an input detail list, it keeps only result rows whose detailId is not already among
 * the inputs, then opens the input dialog, shows the inputs, or looks up items for the leftovers
 * together with the inputs.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailResponse
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO
import com.braberia.hdplus.pda.pda.config.AppStatics

internal class QueryCheckOrderDetailOnSuccess(
    private val fragment: MultiFirstSearchCheckFragment,
    private val inputDetailList: MutableList<CheckOrderDetailVO>?,
    private val search: String?
) : (NewBaseEntity<CheckOrderDetailResponse>?) -> Unit {
    override fun invoke(entity: NewBaseEntity<CheckOrderDetailResponse>?) {
        fragment.hideLoading()

        // A null list takes this branch; an empty but non-null list goes to the filtering branch,
        // where nothing is excluded.
        if (inputDetailList == null) {
            if (entity?.data?.dataList.isNullOrEmpty()) {
                //body为空
                if (AppStatics.sCompanySettingsVO?.checkDetailAddGoods == 1) {
                    fragment.queryScItemPagedByItem(search)
                } else {
                    fragment.checkOrderDetailAdapter.setData(mutableListOf())
                }

            } else {
                fragment.queryScItemListWithInfoByOrderDetail(entity?.data?.dataList!!)
            }
        } else {
            //筛选出detailId不在盘点录入单详情中的盘点单详情
            val checkDetailAfterScreen: MutableList<CheckOrderDetailVO>? =
                entity?.data?.dataList?.filter {
                    // The input detailId list is rebuilt for each result row; for example, inputs
                    // with ids A and B and results A and C leave only C.
                    it.detailId !in inputDetailList.map { c -> c.detailId }
                }?.toMutableList()
            //没有剩余的盘点单详情时，录入单详情只有一个则直接弹出盘点录入对话框
            if (checkDetailAfterScreen.isNullOrEmpty()) {
                if (inputDetailList.size == 1) {
                    fragment.showCheckInputDialog(inputDetailList[0], inputDetailList[0].id)
                } else {
                    fragment.checkOrderDetailAdapter.setData(inputDetailList)
                }
            } else {
                fragment.queryScItemListWithInfoByOrderDetail(checkDetailAfterScreen!!, inputDetailList)
            }
        }
    }

}
