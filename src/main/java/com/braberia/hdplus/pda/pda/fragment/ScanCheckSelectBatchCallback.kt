/*
 * Receives the batch dialog's result: a null result resumes scanning, and a detail opens the
 * fragment's check input dialog.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO

/** 选择一个批次的回调 */
class ScanCheckSelectBatchCallback(private val fragment: MultiFirstScanCheckFragment) : (CheckOrderDetailVO?) -> Unit {
    override fun invoke(it: CheckOrderDetailVO?) {
        if (it == null) {
            // 恢复扫描
            fragment.resumeScan()
        } else {
            fragment.showCheckInputDialog(it)
        }
    }
}
