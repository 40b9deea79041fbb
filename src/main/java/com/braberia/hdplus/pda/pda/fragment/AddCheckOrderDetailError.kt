/*
 * Network-error callback for adding a check order detail: hides loading, shows the network-error
 * toast and resumes scanning.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

class AddCheckOrderDetailError(
    private val fragment: MultiFirstScanCheckFragment
) : (Throwable?, Boolean) -> Unit {
    override fun invoke(p1: Throwable?, p2: Boolean) {
        fragment.hideLoading()
        AppUtil.showNetWorkErrorToast()
        fragment.resumeScan()
    }
}
