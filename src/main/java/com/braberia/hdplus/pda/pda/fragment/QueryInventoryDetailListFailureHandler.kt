package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

internal class QueryInventoryDetailListFailureHandler(
    private val fragment: SingleFirstScanCheckFragment
) : (Throwable, Boolean) -> Unit {
    /**
     * e and flag are unused; scanning is resumed here.
     */
    override fun invoke(e: Throwable, flag: Boolean) {
        fragment.hideLoading()
        AppUtil.showNetWorkErrorToast()
        fragment.resumeScan()
    }
}
