/*
 * Error callback for the item lookup that shows the response's message, then resumes scanning and
 * hides the loading indicator.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.PagedData
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO

internal class ScItemErrorHandler(
    private val fragment: MultiFirstScanCheckFragment
) : (NewBaseEntity<PagedData<ScItemVO>>?) -> Unit {
    
    override fun invoke(entity: NewBaseEntity<PagedData<ScItemVO>>?) {
        // A null entity passes a null message to the toast.
        AppUtil.showToast(entity?.message)
        fragment.resumeScan()
        fragment.hideLoading()
    }
}
