/*
 * Stateless error handler for the first-check submit. It shows the network error toast and does
 * not change the loading state.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

internal object FirstCheckOrderError : Function2<Throwable?, Boolean, Unit> {
    override fun invoke(p1: Throwable?, p2: Boolean) {
        AppUtil.showNetWorkErrorToast()
    }
}
