/*
 * On a successful inventory-detail query for several items, hides loading and opens the
 * batch-and-item selection dialog. The dialog gets the given items unchanged along with the
 * returned inventory rows.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.res.InventoryDetailVO
import com.braberia.hdplus.pda.pda.bean.res.PagedData
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO

internal class QueryInventoryDetailListSuccessHandler(
    private val fragment: SingleFirstScanCheckFragment,
    private val scItemVOList: List<ScItemVO>
) : (NewBaseEntity<PagedData<InventoryDetailVO>>?) -> Unit {
    override fun invoke(entity: NewBaseEntity<PagedData<InventoryDetailVO>>?) {
        fragment.hideLoading()
        // 选择批号
        // 提示出现批号选择弹窗选择对应的批号
        fragment.showSelectBatchAndItemDialog(scItemVOList, entity?.data?.dataList!!)
    }
}
