/*
 * On an exception from the item list query, hides loading, shows a network-error toast and
 * re-enables scanning.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

internal class QueryScItemListErrorHandler(private val fragment: SingleFirstScanCheckFragment) :
    (Throwable, Boolean) -> Unit {
    override fun invoke(throwable: Throwable, flag: Boolean) {
        fragment.hideLoading()
        AppUtil.showNetWorkErrorToast()
        fragment.resumeScan()
    }
}
