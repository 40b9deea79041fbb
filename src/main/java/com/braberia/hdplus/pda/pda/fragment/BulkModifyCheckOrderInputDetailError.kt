/*
 * Network-error callback for modifying a check order input detail's counted quantity: shows the
 * network-error toast and resumes scanning.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

class BulkModifyCheckOrderInputDetailError(
    private val fragment: MultiFirstScanCheckFragment
) : (Throwable?, Boolean) -> Unit {
    override fun invoke(p1: Throwable?, p2: Boolean) {
        AppUtil.showNetWorkErrorToast()
        // 继续扫码
        fragment.resumeScan()
    }
}
