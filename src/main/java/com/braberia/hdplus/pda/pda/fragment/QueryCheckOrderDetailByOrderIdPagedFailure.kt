package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailResponse

class QueryCheckOrderDetailByOrderIdPagedFailure(
    private val fragment: MultiFirstScanCheckFragment
) : (NewBaseEntity<CheckOrderDetailResponse>?) -> Unit {
    /**
     * Same as the other failure callbacks: hide loading, show the server message, resume scanning.
     */
    override fun invoke(it: NewBaseEntity<CheckOrderDetailResponse>?) {
        fragment.hideLoading()
        AppUtil.showToast(it?.message)
        fragment.resumeScan()
    }
}
