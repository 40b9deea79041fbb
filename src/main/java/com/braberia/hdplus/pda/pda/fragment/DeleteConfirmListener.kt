/*
 * Removes one detail row from the stock-in detail screen once the user confirms the double-confirm
 * dialog. The row at adapterPosition is matched by scItemId against the fragment's
 * already-selected list and then its new-selection set, and only the first match is removed.
 * Afterwards the adapter and the totals are refreshed.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.pda.bean.res.StockInOrderVO
import com.braberia.hdplus.pda.pda.dialog.DoubleConfirmDialog

internal class DeleteConfirmListener(private val fragment: PurchaseStockInDetailFragment,
                                  private val adapterPosition: Int) : DoubleConfirmDialog.OnConfirmListener {
    override fun onConfirmOk() {
        val data =
            fragment.stockInOrderDetailAdapter.data[adapterPosition]
        // A row found here must have a non-null detailId, or the !! throws before anything is
        // removed.
        if (fragment.alreadySelectStockInOrderDetailList.firstOrNull { it.scItemId == data.scItemId } != null) {

            /**
             * 如果在已经被选中列表中找到，说明想要删除的物品是从原来的详单中存在
             */
            fragment.deleteList.add(data.detailId!!)
            fragment.alreadySelectStockInOrderDetailList.remove(fragment.alreadySelectStockInOrderDetailList.firstOrNull { it.scItemId == data.scItemId })
        } else {
            /**
             * 如果没有在被选中列表中找到，说明想要删除的物品是本次新选中的
             */
            fragment.newSelectStockInOrderDetailSet.remove(fragment.newSelectStockInOrderDetailSet.firstOrNull { it.scItemId == data.scItemId })
        }
        fragment.stockInOrderDetailAdapter.data.remove(data)
        fragment.stockInOrderDetailAdapter.notifyDataSetChanged()
        val refreshList = mutableListOf<StockInOrderVO.StockInOrderDetailVO>()
        refreshList.addAll(fragment.alreadySelectStockInOrderDetailList)
        refreshList.addAll(fragment.newSelectStockInOrderDetailSet)
        // Totals are rebuilt from both source collections, not from the adapter data, so the row
        // drops out of the totals because it left its source above.
        fragment.refreshAmountAndTax(refreshList)
    }

    override fun onConfirmCancel() {

    }

}
