/*
 * Handles an error reply to adding a check-order detail: hides loading, shows the reply's message
 * as a toast (null when the entity is null), then resumes scanning.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil

internal class AddCheckOrderDetailErrorHandler(
    private val fragment: SingleFirstScanCheckFragment
) : (NewBaseEntity<List<String>>?) -> Unit {
    override fun invoke(entity: NewBaseEntity<List<String>>?) {
        fragment.hideLoading()
        AppUtil.showToast(entity?.message)
        // 撤销禁止扫码处理
        fragment.resumeScan()
    }
}
