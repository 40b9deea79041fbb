/*
 * After a save, moves the saved detail row to the top of the main list, first removing the row
 * already there for the same batch or item. When isAdd is set, it raises the checked count. Then
 * it either refreshes the unchecked list or writes the new count to the text view.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO

class SaveCheckOrderCallback(
    private val secondCheckFragment: SecondCheckFragment,
    private val checkOrderDetailVO: CheckOrderDetailVO,
    private val isAdd: Boolean
) : (NewBaseEntity<Boolean>?) -> Unit {

    override fun invoke(it: NewBaseEntity<Boolean>?) {
        secondCheckFragment.hideLoading()
        // Batch-managed items are matched by inventoryBatchId and other items by scItemId, so only
        // the row for that same batch or item is replaced.
        if (AppUtil.isBatchEnabled(checkOrderDetailVO.inventoryManageType)) {
            secondCheckFragment.secondCheckOrderDetailAdapter.data.remove(
                secondCheckFragment.secondCheckOrderDetailAdapter.data.find {
                    it.inventoryBatchId == checkOrderDetailVO.inventoryBatchId
                })
        } else {
            secondCheckFragment.secondCheckOrderDetailAdapter.data.remove(
                secondCheckFragment.secondCheckOrderDetailAdapter.data.find {
                    it.scItemId == checkOrderDetailVO.scItemId
                })
        }
        // Inserting after the removal leaves one row for the item, placed at the top.
        secondCheckFragment.secondCheckOrderDetailAdapter.data.add(0, checkOrderDetailVO)
        secondCheckFragment.secondCheckOrderDetailAdapter.notifyDataSetChanged()
        if (isAdd) {
            secondCheckFragment.checkedItemCount++
            if (secondCheckFragment.isShowUncheckedItem) {
                secondCheckFragment.refreshUncheckedItem()
            } else {
                secondCheckFragment.checkedItemCountTv.text =
                    secondCheckFragment.checkedItemCount.toString()
            }
        }
    }
}
