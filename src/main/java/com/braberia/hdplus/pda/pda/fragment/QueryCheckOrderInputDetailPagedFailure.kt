/*
 * Failure callback for paged input-detail loading: hides loading, toasts the server's message and
 * resumes scanning.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderInputDetailVO
import com.braberia.hdplus.pda.pda.bean.res.PagedData

class QueryCheckOrderInputDetailPagedFailure(
    private val fragment: MultiFirstScanCheckFragment
) : (NewBaseEntity<PagedData<CheckOrderInputDetailVO>>?) -> Unit {
    override fun invoke(it: NewBaseEntity<PagedData<CheckOrderInputDetailVO>>?) {
        fragment.hideLoading()
        // pageNum is decremented only when positive, so it never goes negative: 2 becomes 1, 0
        // stays 0.
        if (fragment.pageNum > 0) fragment.pageNum--
        AppUtil.showToast(it?.message)
        fragment.resumeScan()
    }
}
