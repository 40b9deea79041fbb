/*
 * Handles a network error on the select-path inventory-detail request: hides loading, shows the
 * network-error toast and resumes scanning.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

/** 网络错误回调 */
class InventoryDetailPagedSelectNetworkError(private val fragment: MultiFirstScanCheckFragment) : (Throwable, Boolean) -> Unit {
    override fun invoke(p1: Throwable, p2: Boolean) {
        fragment.hideLoading()
        AppUtil.showNetWorkErrorToast()
        fragment.resumeScan()
    }
}
