/*
 * Handles an error reply to the item-info lookup for input details: the fragment's loading
 * indicator is hidden and the reply's message is toasted, with null passed through when the reply
 * itself is null.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO

internal class QueryScItemListWithInfoByInputDetailError(
    private val fragment: MultiFirstSearchCheckFragment
) : Function1<NewBaseEntity<List<ScItemVO>>?, Unit> {

    override fun invoke(it: NewBaseEntity<List<ScItemVO>>?) {
        fragment.hideLoading()
        AppUtil.showToast(it?.message)
    }
}
