/*
 * Handles a rejected summary-detail query. It hides the loading indicator and toasts the server's
 * message, or null when the whole response is null.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailResponse

internal class QueryCheckOrderDetailFailure(private val fragment: MultiFirstCheckFragment) :
    Function1<NewBaseEntity<CheckOrderDetailResponse>?, Unit> {
    override fun invoke(it: NewBaseEntity<CheckOrderDetailResponse>?) {
        fragment.hideLoading()
        AppUtil.showToast(it?.message)
    }
}
