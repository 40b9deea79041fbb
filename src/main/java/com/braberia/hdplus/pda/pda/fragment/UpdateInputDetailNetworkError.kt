/*
 * Singleton network-error callback for an input-detail update that only shows a network error
 * toast.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

object UpdateInputDetailNetworkError : (Throwable, Boolean) -> Unit {

    override fun invoke(error: Throwable, flag: Boolean) {
        AppUtil.showNetWorkErrorToast()
    }
}
