/*
 * Stateless error callback that shows the network-error toast and ignores both the throwable and
 * the flag.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

internal object SecondCheckOrderErrorHandler : (Throwable, Boolean) -> Unit {
    override fun invoke(_e: Throwable, _b: Boolean) {
        AppUtil.showNetWorkErrorToast()
    }
}
