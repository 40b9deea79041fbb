/*
 * Handles a thrown error while saving a check order: hides the loading view and shows a
 * network-error toast, ignoring both arguments.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

internal class SaveCheckOrderError(private val fragment: SingleFirstCheckFragment) : (Throwable, Boolean) -> Unit{
    override fun invoke(p1: Throwable, p2: Boolean) {
        fragment.hideLoading()
        AppUtil.showNetWorkErrorToast()
    }
}
