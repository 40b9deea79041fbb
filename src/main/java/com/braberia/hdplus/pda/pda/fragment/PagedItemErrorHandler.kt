/*
 * On an exception from the paged item request, shows a network-error toast, re-enables scanning
 * and hides the fragment's loading indicator.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

internal class PagedItemErrorHandler(private val fragment: SingleFirstScanCheckFragment) :
    (Throwable, Boolean) -> Unit {
    override fun invoke(throwable: Throwable, flag: Boolean) {
        AppUtil.showNetWorkErrorToast()
        fragment.resumeScan()
        fragment.hideLoading()
    }
}
