/*
 * On a failed paged item response, shows the server's message as a toast, then returns the
 * fragment to scanning and hides its loading indicator.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.PagedData
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO

internal class PagedItemFailureHandler(private val fragment: SingleFirstScanCheckFragment) :
    (NewBaseEntity<PagedData<ScItemVO>>?) -> Unit {
    override fun invoke(res: NewBaseEntity<PagedData<ScItemVO>>?) {
        // A null res passes a null message to the toast.
        AppUtil.showToast(res?.message)
        fragment.resumeScan()
        fragment.hideLoading()
    }
}
