package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.InventoryDetailVO
import com.braberia.hdplus.pda.pda.bean.res.PagedData

internal class QueryInventoryDetailListErrorHandler(
    private val fragment: SingleFirstScanCheckFragment
) : (NewBaseEntity<PagedData<InventoryDetailVO>>?) -> Unit {
    /**
     * Hides loading, shows a toast and resumes scanning, like the detail-query error handler.
     */
    override fun invoke(entity: NewBaseEntity<PagedData<InventoryDetailVO>>?) {
        fragment.hideLoading()
        // 后台查询失败
        AppUtil.showToast(entity?.message)
        fragment.resumeScan()
    }
}
