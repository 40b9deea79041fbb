/*
 * Handles a failed item lookup on the scan path: hides loading, toasts the response message, which
 * is null when the entity is null, then resumes scanning.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO

/** 失败回调 */
class QueryScItemOrderDetailFailure(private val fragment: MultiFirstScanCheckFragment) : (NewBaseEntity<List<ScItemVO>>?) -> Unit {
    override fun invoke(it: NewBaseEntity<List<ScItemVO>>?) {
        fragment.hideLoading()
        AppUtil.showToast(it?.message)
        // 恢复扫描
        fragment.resumeScan()
    }
}
