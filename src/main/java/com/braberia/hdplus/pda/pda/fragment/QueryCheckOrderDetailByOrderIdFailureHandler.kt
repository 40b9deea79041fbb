/*
 * Network-failure counterpart of the check-detail query error handler: it hides loading, rolls
 * back the page when code is null, shows a network-error toast and resumes scanning.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

internal class QueryCheckOrderDetailByOrderIdFailureHandler(
    private val fragment: SingleFirstScanCheckFragment,
    private val code: String?
) : (Throwable, Boolean) -> Unit {
    override fun invoke(e: Throwable, flag: Boolean) {
        fragment.hideLoading()
        if (code == null) fragment.rollbackPage()
        AppUtil.showNetWorkErrorToast()
        // 撤销禁止扫码处理
        fragment.resumeScan()
    }
}
