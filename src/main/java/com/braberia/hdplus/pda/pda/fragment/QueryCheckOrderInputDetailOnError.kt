/*
 * Handles an error response from the paged check-order-input-detail query by hiding the fragment's
 * loading indicator and toasting the response message, which may be null.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderInputDetailVO
import com.braberia.hdplus.pda.pda.bean.res.PagedData

internal class QueryCheckOrderInputDetailOnError(
    private val fragment: MultiFirstSearchCheckFragment
) : (NewBaseEntity<PagedData<CheckOrderInputDetailVO>>?) -> Unit {
    override fun invoke(entity: NewBaseEntity<PagedData<CheckOrderInputDetailVO>>?) {
        fragment.hideLoading()
        AppUtil.showToast(entity?.message)
    }
}
