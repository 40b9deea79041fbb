/*
 * Network-error callback for paged input-detail loading: hides loading, steps pageNum back by one
 * but not below 0, and resumes scanning.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

class QueryCheckOrderInputDetailPagedError(
    private val fragment: MultiFirstScanCheckFragment
) : (Throwable?, Boolean) -> Unit {
    override fun invoke(p1: Throwable?, p2: Boolean) {
        fragment.hideLoading()
        if (fragment.pageNum > 0) fragment.pageNum--
        AppUtil.showNetWorkErrorToast()
        fragment.resumeScan()
    }
}
