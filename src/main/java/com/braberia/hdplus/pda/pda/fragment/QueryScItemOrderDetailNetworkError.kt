/*
 * Handles a network error on the scan-path item lookup: hides loading, shows the network-error
 * toast, then resumes scanning.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

/** 网络错误回调 */
class QueryScItemOrderDetailNetworkError(private val fragment: MultiFirstScanCheckFragment) : (Throwable, Boolean) -> Unit {
    override fun invoke(p1: Throwable, p2: Boolean) {
        fragment.hideLoading()
        AppUtil.showNetWorkErrorToast()
        // 恢复扫描
        fragment.resumeScan()
    }
}
