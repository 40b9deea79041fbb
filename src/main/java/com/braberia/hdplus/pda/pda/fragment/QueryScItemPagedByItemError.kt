/*
 * Handles an error reply to the paged item search: the reply's message is toasted, null for a null
 * reply, then the fragment's loading indicator is hidden.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.PagedData
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO

internal class QueryScItemPagedByItemError(
    private val fragment: MultiFirstSearchCheckFragment
) : Function1<NewBaseEntity<PagedData<ScItemVO>>?, Unit> {

    override fun invoke(entity: NewBaseEntity<PagedData<ScItemVO>>?) {
        AppUtil.showToast(entity?.message)
        fragment.hideLoading()
    }
}
