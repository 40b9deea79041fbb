/*
 * Success callback for adding a check order detail: stores the first returned id as the detail's
 * detailId, then calls bulkModifyCheckOrderInputDetail with it. Unlike the add error and failure
 * callbacks, it does not resume scanning itself.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO

class AddCheckOrderDetailSuccess(
    private val fragment: MultiFirstScanCheckFragment,
    private val checkOrderDetailVO: CheckOrderDetailVO
) : (NewBaseEntity<List<String>>?) -> Unit {
    override fun invoke(it: NewBaseEntity<List<String>>?) {
        fragment.hideLoading()
        // 保存当前输入明细主键
        checkOrderDetailVO.detailId = it?.data?.get(0)
        // 调接口，修改入库明细的实盘数量
        fragment.bulkModifyCheckOrderInputDetail(checkOrderDetailVO)
    }
}
