/*
 * Failure callback for adding a check order detail: hides loading, toasts the server's message and
 * resumes scanning so another code can be scanned.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil

class AddCheckOrderDetailFailure(
    private val fragment: MultiFirstScanCheckFragment
) : (NewBaseEntity<List<String>>?) -> Unit {
    override fun invoke(it: NewBaseEntity<List<String>>?) {
        fragment.hideLoading()
        AppUtil.showToast(it?.message)
        fragment.resumeScan()
    }
}
