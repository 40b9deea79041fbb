/*
 * Handles a rejected input-detail query (a paged list of CheckOrderInputDetailVO). It hides the
 * loading indicator and toasts the server message, which is null if the response is null.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderInputDetailVO
import com.braberia.hdplus.pda.pda.bean.res.PagedData

internal class QueryCheckOrderInputDetailFailure(private val fragment: MultiFirstCheckFragment) :
    Function1<NewBaseEntity<PagedData<CheckOrderInputDetailVO>>?, Unit> {
    override fun invoke(it: NewBaseEntity<PagedData<CheckOrderInputDetailVO>>?) {
        fragment.hideLoading()
        AppUtil.showToast(it?.message)
    }
}
