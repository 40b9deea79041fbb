/*
 * Handles a failed save request by hiding the fragment's loading indicator, then showing the
 * network-error toast; both arguments are ignored.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

internal class SaveCheckOrderErrorHandler(
    private val fragment: SecondCheckFragment
) : (Throwable, Boolean) -> Unit {
    override fun invoke(_e: Throwable, _b: Boolean) {
        fragment.hideLoading()
        AppUtil.showNetWorkErrorToast()
    }
}
