/*
 * Handles an error response from the add-check-order-detail request by hiding the fragment's
 * loading indicator and toasting the response message, which may be null.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil

internal class AddCheckOrderDetailOnError(
    private val fragment: MultiFirstSearchCheckFragment
) : (NewBaseEntity<List<String>>?) -> Unit {
    override fun invoke(entity: NewBaseEntity<List<String>>?) {
        fragment.hideLoading()
        AppUtil.showToast(entity?.message)
    }

}
