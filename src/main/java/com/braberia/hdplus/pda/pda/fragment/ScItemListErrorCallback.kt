/*
 * Handles an item-info network error: hides loading, shows the network-error toast and ignores
 * both arguments.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

class ScItemListErrorCallback (
    private val secondCheckFragment: SecondCheckFragment
) : (Throwable, Boolean) -> Unit {

    override fun invoke(p1: Throwable, p2: Boolean) {
        secondCheckFragment.hideLoading()
        AppUtil.showNetWorkErrorToast()
    }
}
