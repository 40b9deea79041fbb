/*
 * Handles a failed save of a check order by hiding the loading view and toasting the response
 * message.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil

internal class SaveCheckOrderFailure(private val fragment: SingleFirstCheckFragment) : (NewBaseEntity<Boolean>?) -> Unit {
    override fun invoke(p1: NewBaseEntity<Boolean>?) {
        fragment.hideLoading()
        // A null response passes a null message to showToast.
        AppUtil.showToast(p1?.message)
    }
}
