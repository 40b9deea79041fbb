/*
 * Handles a paged item search for the scanned text. A null res, null data or empty list ends with
 * a fixed toast. Any item found opens a confirmation dialog whose listener receives the response,
 * the fragment and the search text.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.PagedData
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.dialog.DoubleConfirmDialog

internal class PagedItemFoundHandler(
    private val fragment: SingleFirstScanCheckFragment,
    private val search: String
) : (NewBaseEntity<PagedData<ScItemVO>>?) -> Unit {
    override fun invoke(res: NewBaseEntity<PagedData<ScItemVO>>?) {
        // Loading is hidden first, on both branches, before any toast or dialog appears.
        fragment.hideLoading()
        if (res?.data?.dataList.isNullOrEmpty()) {
            AppUtil.showToast("商品未创建或已禁用")
            // Scanning stays paused for 3000 ms after the toast, then resumes on the main thread.
            AppStatics.runOnMainThreadDelay({ fragment.resumeScan() }, 3000L)
        } else {
            DoubleConfirmDialog(
                fragment.requireActivity(),
                AddDetailConfirmListenerSingleFirstScan(res, fragment, search)
            )
                .setContent(
                    "该商品不在此盘点计划内，\n是否添加商品？"
                ).show()
        }
    }
}
