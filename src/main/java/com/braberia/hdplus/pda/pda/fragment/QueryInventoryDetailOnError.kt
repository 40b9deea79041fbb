/*
 * Handles an error response from the paged inventory-detail query: it hides the fragment's loading
 * indicator and toasts the response message, which may be null.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.InventoryDetailVO
import com.braberia.hdplus.pda.pda.bean.res.PagedData

internal class QueryInventoryDetailOnError(
    private val fragment: MultiFirstSearchCheckFragment
) : (NewBaseEntity<PagedData<InventoryDetailVO>>?) -> Unit {
    override fun invoke(entity: NewBaseEntity<PagedData<InventoryDetailVO>>?) {
        fragment.hideLoading()
        AppUtil.showToast(entity?.message)
    }
}
