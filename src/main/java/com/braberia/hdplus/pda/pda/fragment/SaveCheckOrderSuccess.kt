/*
 * On a successful check-order save, updates the fragment's detail list and, for additions, its
 * checked-item count. The first old entry matching the saved detail is removed and the saved
 * detail is put at the top.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO

internal class SaveCheckOrderSuccess(private val fragment: SingleFirstCheckFragment,
                                     private val checkOrderDetailVO: CheckOrderDetailVO,
                                     private val isAdd: Boolean) : (NewBaseEntity<Boolean>?) -> Unit {
    override fun invoke(p1: NewBaseEntity<Boolean>?) {
        fragment.hideLoading()
        //界面展示
        if (AppUtil.isBatchEnabled(checkOrderDetailVO.inventoryManageType)) {
            fragment.checkDetailAdapter.data.remove(fragment.checkDetailAdapter.data
                    .find {
                        it.inventoryBatchId == checkOrderDetailVO.inventoryBatchId
                    })
        } else {
            fragment.checkDetailAdapter.data.remove(fragment.checkDetailAdapter.data
                    .find {
                        it.scItemId == checkOrderDetailVO.scItemId
                    })
        }
        // Index 0 puts the latest save first; a full notify covers both the removal and the
        // insert.
        fragment.checkDetailAdapter.data.add(0, checkOrderDetailVO)
        fragment.checkDetailAdapter.notifyDataSetChanged()
        //计数
        if (isAdd) {
            fragment.checkedItemCount++
            if (fragment.isShowUncheckedItem) {
                fragment.refreshUncheckedItem()
            } else {
                fragment.checkedItemCountTv.text = fragment.checkedItemCount.toString()
            }
        }
    }
}
