/*
 * Handles a failed item-info response by hiding loading and toasting its message; a null response
 * gives the toast a null message.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO

class ScItemListFailCallback(
    private val secondCheckFragment: SecondCheckFragment
) : (NewBaseEntity<List<ScItemVO>>?) -> Unit {

    override fun invoke(it: NewBaseEntity<List<ScItemVO>>?) {
        secondCheckFragment.hideLoading()
        AppUtil.showToast(it?.message)
    }
}
