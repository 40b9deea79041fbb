/*
 * Network-failure callback for the detail list refresh; ignores both arguments and shows the
 * generic network error toast.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

class RefreshNetworkErrorHandler : (Throwable?, Boolean) -> Unit {
    override fun invoke(throwable: Throwable?, flag: Boolean) {
        AppUtil.showNetWorkErrorToast()
    }
}
