/*
 * Network-failure callback that shows an error toast, resumes scanning and hides loading, ignoring
 * both the throwable and the flag.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

internal class NetworkErrorHandler(
    private val fragment: MultiFirstScanCheckFragment
) : (Throwable?, Boolean) -> Unit {
    
    override fun invoke(throwable: Throwable?, flag: Boolean) {
        AppUtil.showNetWorkErrorToast()
        fragment.resumeScan()
        fragment.hideLoading()
    }
}
