/*
 * Handles a failed add-detail request: the throwable and flag are ignored, a generic network-error
 * toast is shown, then scanning resumes.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

internal class AddCheckOrderDetailFailureHandler(
    private val fragment: SingleFirstScanCheckFragment
) : (Throwable, Boolean) -> Unit {
    override fun invoke(e: Throwable, flag: Boolean) {
        fragment.hideLoading()
        AppUtil.showNetWorkErrorToast()
        // 撤销禁止扫码处理
        fragment.resumeScan()
    }
}
