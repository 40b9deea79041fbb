/*
 * Takes the batch selection result: a null choice resumes scanning, while a chosen detail opens
 * the input dialog where its check data is entered.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO

internal class ScanCheckSelectBatchDialogHandler(
    private val fragment: SingleFirstScanCheckFragment
) : (CheckOrderDetailVO?) -> Unit {
    override fun invoke(vo: CheckOrderDetailVO?) {
        if (null == vo) {
            fragment.resumeScan()
        } else {
            // 展示弹窗，已经选择了批号，展示数据输入的弹窗，让用户进行盘点数据录入
            fragment.showCheckInputDialog(vo)
        }
    }
}
