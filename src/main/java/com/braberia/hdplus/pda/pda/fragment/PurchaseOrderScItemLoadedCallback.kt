/*
 * Handles a successful item lookup for purchase-order rows being added to the stock-in order. Each
 * row takes inventoryManageType from the first returned item with the same scItemId, or null if
 * none matches. It is then converted to a stock-in detail row and added to the fragment's
 * new-selection set, and the adapter and totals are rebuilt from that whole set.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.PurchaseOrderVO
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO

internal class PurchaseOrderScItemLoadedCallback(private val fragment: PurchaseStockInDetailFragment,
                                              private val purchaseOrderDetailVOList: List<PurchaseOrderVO.PurchaseOrderDetailVO>) : (NewBaseEntity<List<ScItemVO>>?) -> Unit {
    override fun invoke(it: NewBaseEntity<List<ScItemVO>>?) {
        fragment.hideLoading()
        for (purchaseOrderDetailVO in purchaseOrderDetailVOList) {
            /**
             * 按 scItemId 回填库存管理类型
             */
            purchaseOrderDetailVO.inventoryManageType =
                it?.data?.firstOrNull { scItemVO -> scItemVO.scItemId == purchaseOrderDetailVO.scItemId }?.inventoryManageType
            fragment.newSelectStockInOrderDetailSet.add(AppUtil.convertPurchaseOrderDetailVO2StockInOrderDetailVO(purchaseOrderDetailVO))
        }

        // A response without data adds no items; the list and amounts are still refreshed.
        fragment.scItemVOList.addAll(it?.data.orEmpty())
        // The adapter is given only the new-selection set, not the already-selected rows, and each
        // call gets its own list copy.
        fragment.stockInOrderDetailAdapter.setData(fragment.newSelectStockInOrderDetailSet.toMutableList())
        fragment.refreshAmountAndTax(fragment.newSelectStockInOrderDetailSet.toMutableList())
    }

}
