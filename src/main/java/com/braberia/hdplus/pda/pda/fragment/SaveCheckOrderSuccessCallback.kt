/*
 * Applies a successful check-order save to the fragment's detail list and counters. The saved
 * detail replaces any matching row and is placed first. When isAdd is true, the checked count also
 * grows. Scanning resumes only after the list and counter are updated.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO

internal class SaveCheckOrderSuccessCallback(private val fragment: SingleFirstScanCheckFragment,
                                             private val checkOrderDetailVO: CheckOrderDetailVO,
                                             private val isAdd: Boolean)
    : Function1<NewBaseEntity<Boolean>?, Unit> {

    override fun invoke(entity: NewBaseEntity<Boolean>?) {
        fragment.hideLoading()
        // Replace the existing entry (by batch or by item) and move the saved one to the top
        if (AppUtil.isBatchEnabled(checkOrderDetailVO.inventoryManageType)) {
            // Batch-managed details match on inventoryBatchId, so two batches of one item stay
            // separate rows; other details match on scItemId. Only the first match is removed.
            fragment.checkDetailAdapter.data.firstOrNull { it.inventoryBatchId == checkOrderDetailVO.inventoryBatchId }?.let {
                fragment.checkDetailAdapter.data.remove(it)
            }
        } else {
            fragment.checkDetailAdapter.data.firstOrNull { it.scItemId == checkOrderDetailVO.scItemId }?.let {
                fragment.checkDetailAdapter.data.remove(it)
            }
        }
        // Adding at index 0 runs whether or not a match was removed, so a new detail also lands on
        // top.
        fragment.checkDetailAdapter.data.add(0, checkOrderDetailVO)
        fragment.checkDetailAdapter.notifyDataSetChanged()
        // Only when isAdd is true does the count rise by one; otherwise the counter and its text
        // stay as they were.
        if (isAdd) {
            fragment.checkedItemCount++
            if (fragment.isShowUncheckedItem) {
                // While unchecked items are shown, refreshUncheckedItem handles the update instead
                // of writing the count text here.
                fragment.refreshUncheckedItem()
            } else {
                fragment.checkedItemCountTv.text = fragment.checkedItemCount.toString()
            }
        }
        fragment.resumeScan()
    }
}
