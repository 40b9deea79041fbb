/*
 * Handles the item lookup response for scanned text that needs adding to the check. Loading is
 * hidden first. A missing or empty list shows a toast and resumes scanning later. A non-empty list
 * opens a confirmation dialog, and its listener receives the response and search text.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.PagedData
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.dialog.DoubleConfirmDialog

internal class QueryScItemResultHandler(
    private val fragment: MultiFirstScanCheckFragment,
    private val search: String
) : (NewBaseEntity<PagedData<ScItemVO>>?) -> Unit {
    
    override fun invoke(entity: NewBaseEntity<PagedData<ScItemVO>>?) {
        fragment.hideLoading()
        val dataList = entity?.data?.dataList
        if (dataList.isNullOrEmpty()) {
            // The toast appears at once, but scanning resumes only after 3000 ms on the main
            // thread.
            AppStatics.runOnMainThreadDelay({
                fragment.resumeScan()
            }, 3000L)
            AppUtil.showToast("商品未创建或已禁用")
        } else {
            // The listener decides the next step only if the user confirms.
            DoubleConfirmDialog(
                fragment.requireActivity(),
                AddDetailConfirmListener(entity, fragment, search)
            )
                .setContent("该商品不在此盘点计划内，\n是否添加商品？")
                .show()
        }
    }
}
