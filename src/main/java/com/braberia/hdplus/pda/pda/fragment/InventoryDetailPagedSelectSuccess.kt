/*
 * On success, hides loading and opens the batch-and-item selection dialog with the ScItemVO list
 * captured at construction plus the returned page of inventory details.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.res.InventoryDetailVO
import com.braberia.hdplus.pda.pda.bean.res.PagedData
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO

/** 成功回调 */
class InventoryDetailPagedSelectSuccess(private val fragment: MultiFirstScanCheckFragment, private val scItemVOList: List<ScItemVO>) : (NewBaseEntity<PagedData<InventoryDetailVO>>?) -> Unit {
    override fun invoke(it: NewBaseEntity<PagedData<InventoryDetailVO>>?) {
        fragment.hideLoading()
        // Requires a non-null entity, data and dataList; any null reaches !! and throws
        // NullPointerException, and resumeScan is not called on this path.
        fragment.showSelectBatchAndItemDialog(scItemVOList, it?.data?.dataList!!)
    }
}
