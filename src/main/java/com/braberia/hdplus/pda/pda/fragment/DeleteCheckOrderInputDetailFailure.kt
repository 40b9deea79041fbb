/*
 * Handles a delete-input-detail response that the server rejected. It hides the fragment's loading
 * indicator and toasts the server message, which is null if the response itself is null.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil

internal class DeleteCheckOrderInputDetailFailure(private val fragment: MultiFirstCheckFragment) :
    Function1<NewBaseEntity<List<String>>?, Unit> {
    override fun invoke(it: NewBaseEntity<List<String>>?) {
        fragment.hideLoading()
        AppUtil.showToast(it?.message)
    }
}
