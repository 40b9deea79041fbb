/*
 * Handles a failed paged inventory-detail request on the select path, whose success opens the
 * batch-and-item dialog: hides loading, toasts the response message (null if no entity arrived),
 * then resumes scanning.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.InventoryDetailVO
import com.braberia.hdplus.pda.pda.bean.res.PagedData

/** 失败回调 */
class InventoryDetailPagedSelectFailure(private val fragment: MultiFirstScanCheckFragment) : (NewBaseEntity<PagedData<InventoryDetailVO>>?) -> Unit {
    override fun invoke(it: NewBaseEntity<PagedData<InventoryDetailVO>>?) {
        fragment.hideLoading()
        AppUtil.showToast(it?.message)
        fragment.resumeScan()
    }
}
