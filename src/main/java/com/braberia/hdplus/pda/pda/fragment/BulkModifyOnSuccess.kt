/*
 * After a successful bulk modify, clears the search text and empties the detail list shown by the
 * adapter, ignoring the response body.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity

internal class BulkModifyOnSuccess(
    private val fragment: MultiFirstSearchCheckFragment
) : (NewBaseEntity<List<String>>?) -> Unit {
    override fun invoke(entity: NewBaseEntity<List<String>>?) {
        fragment.searchEt.text.clear()
        fragment.checkOrderDetailAdapter.setData(mutableListOf())
    }

}
