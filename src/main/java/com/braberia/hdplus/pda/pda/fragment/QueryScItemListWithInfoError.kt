/*
 * Handles a thrown error from the ScItem list query: hides the fragment's loading view and shows a
 * network-error toast, ignoring both arguments.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

internal class QueryScItemListWithInfoError(private val fragment: SingleFirstCheckFragment) : (Throwable, Boolean) -> Unit{
    override fun invoke(p1: Throwable, p2: Boolean) {
        fragment.hideLoading()
        AppUtil.showNetWorkErrorToast()
    }

}
