/*
 * Handles an error reply to the inventory-detail query made before batch selection: hides loading
 * and shows the reply's message as a toast (null when the entity is null).
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.InventoryDetailVO
import com.braberia.hdplus.pda.pda.bean.res.PagedData

internal class QueryInventoryDetailErrorHandler(
    private val fragment: SingleFirstScanCheckFragment
) : (NewBaseEntity<PagedData<InventoryDetailVO>>?) -> Unit {
    /**
     * Like the add and detail-query error handlers, this one resumes scanning.
     */
    override fun invoke(entity: NewBaseEntity<PagedData<InventoryDetailVO>>?) {
        fragment.hideLoading()
        // 后台查询失败
        AppUtil.showToast(entity?.message)
        fragment.resumeScan()
    }
}
