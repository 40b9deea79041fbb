/*
 * Loads an existing stock-in order's detail rows into the fragment once their items are fetched.
 * Each row's inventoryManageType comes from the first returned item with a matching scItemId, or
 * null. The already-selected list then holds exactly these rows, the new-selection set is emptied,
 * and the adapter shows the same rows.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO
import com.braberia.hdplus.pda.pda.bean.res.StockInOrderVO

internal class StockInOrderScItemLoadedCallback(private val fragment: PurchaseStockInDetailFragment,
                                             private val stockInOrderDetailVOList: List<StockInOrderVO.StockInOrderDetailVO>) : (NewBaseEntity<List<ScItemVO>>?) -> Unit {
    override fun invoke(it: NewBaseEntity<List<ScItemVO>>?) {
        fragment.hideLoading()
        for (stockInOrderDetailVO in stockInOrderDetailVOList) {
            /**
             * 按 scItemId 回填库存管理类型
             */
            stockInOrderDetailVO.inventoryManageType =
                it?.data?.firstOrNull { scItemVO -> scItemVO.scItemId == stockInOrderDetailVO.scItemId }?.inventoryManageType
        }
        // The response or its data may be null, as the loop above allows.
        fragment.scItemVOList.addAll(it?.data.orEmpty())
        // Clearing both collections first stops a repeated load from duplicating rows or keeping
        // earlier new picks.
        fragment.alreadySelectStockInOrderDetailList.clear()
        fragment.newSelectStockInOrderDetailSet.clear()
        fragment.alreadySelectStockInOrderDetailList.addAll(stockInOrderDetailVOList)
        fragment.stockInOrderDetailAdapter.setData(stockInOrderDetailVOList)
    }
}
