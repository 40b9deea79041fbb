/*
 * Handles a transport-level error from the delete-input-detail request by ending the fragment's
 * loading state and showing the generic network error toast.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

internal class DeleteCheckOrderInputDetailError(private val fragment: MultiFirstCheckFragment) :
    Function2<Throwable?, Boolean, Unit> {
    override fun invoke(t: Throwable?, unit: Boolean) {
        fragment.hideLoading()
        AppUtil.showNetWorkErrorToast()
    }
}
