/*
 * Handles a network error while saving a check order: hides the fragment's loading indicator,
 * shows the network-error toast, then resumes scanning.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

internal class SaveCheckOrderErrorCallback(private val fragment: SingleFirstScanCheckFragment)
    : Function2<Throwable?, Boolean, Unit> {
    override fun invoke(e: Throwable?, isConnectionError: Boolean) {
        fragment.hideLoading()
        AppUtil.showNetWorkErrorToast()
        fragment.resumeScan()
    }
}
