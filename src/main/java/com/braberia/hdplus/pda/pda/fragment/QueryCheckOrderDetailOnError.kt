/*
 * Handles an error response from the check-order-detail query: it hides the fragment's loading
 * indicator, then toasts the server message, which may be null.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailResponse

internal class QueryCheckOrderDetailOnError(
    private val fragment: MultiFirstSearchCheckFragment
) : (NewBaseEntity<CheckOrderDetailResponse>?) -> Unit {
    override fun invoke(entity: NewBaseEntity<CheckOrderDetailResponse>?) {
        fragment.hideLoading()
        AppUtil.showToast(entity?.message)
    }

}
