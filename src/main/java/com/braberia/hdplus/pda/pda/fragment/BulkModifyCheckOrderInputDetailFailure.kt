/*
 * Failure callback for modifying a check order input detail's counted quantity: toasts the
 * server's message and resumes scanning so the operator can scan again.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil

class BulkModifyCheckOrderInputDetailFailure(
    private val fragment: MultiFirstScanCheckFragment,
) : (NewBaseEntity<List<String>>?) -> Unit {
    override fun invoke(it: NewBaseEntity<List<String>>?) {
        AppUtil.showToast(it?.message)
        // 继续扫码
        fragment.resumeScan()
    }
}
