/*
 * On a successful add, hides loading, stores the first returned string as the detail's detailId,
 * and then hands that updated detail to the fragment's bulk modify call.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO

internal class AddCheckOrderDetailOnSuccess(
    private val fragment: MultiFirstSearchCheckFragment,
    private val checkOrderDetailVO: CheckOrderDetailVO
) : (NewBaseEntity<List<String>>?) -> Unit {
    override fun invoke(entity: NewBaseEntity<List<String>>?) {
        fragment.hideLoading()
        // Only the first element is used; a null entity or null data leaves detailId null before
        // the modify call.
        checkOrderDetailVO.detailId = entity?.data?.get(0)
        fragment.bulkModifyCheckOrderInputDetail(checkOrderDetailVO)

    }

}
