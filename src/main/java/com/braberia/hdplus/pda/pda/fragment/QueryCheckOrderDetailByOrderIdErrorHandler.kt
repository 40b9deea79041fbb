/*
 * Handles an error reply to the check-detail query: hides loading, shows the reply's message as a
 * toast and resumes scanning.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailResponse

internal class QueryCheckOrderDetailByOrderIdErrorHandler(
    private val fragment: SingleFirstScanCheckFragment,
    private val code: String?
) : (NewBaseEntity<CheckOrderDetailResponse>?) -> Unit {
    override fun invoke(entity: NewBaseEntity<CheckOrderDetailResponse>?) {
        fragment.hideLoading()
        // The page is rolled back only when no code was given; a lookup with a code leaves paging
        // as it was.
        if (code == null) fragment.rollbackPage()
        AppUtil.showToast(entity?.message)
        // 撤销禁止扫码处理
        fragment.resumeScan()
    }
}
