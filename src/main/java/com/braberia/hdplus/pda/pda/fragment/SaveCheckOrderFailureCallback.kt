/*
 * Handles a check-order save the server rejected: hides loading, toasts the entity's message (null
 * when the entity is null), then resumes scanning.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil

internal class SaveCheckOrderFailureCallback(private val fragment: SingleFirstScanCheckFragment)
    : Function1<NewBaseEntity<Boolean>?, Unit> {
    override fun invoke(entity: NewBaseEntity<Boolean>?) {
        fragment.hideLoading()
        AppUtil.showToast(entity?.message)
        fragment.resumeScan()
    }
}
