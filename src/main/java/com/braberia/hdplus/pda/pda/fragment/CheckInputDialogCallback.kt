/*
 * Receives the detail chosen in the check input dialog, adds it to the fragment when it is not
 * null, then reopens the search box keyboard after 200 ms.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO
import com.braberia.hdplus.pda.pda.config.AppStatics

/**
 * 点击确定录入后
 * @param checkOrderDetail 选中的明细
 */
internal class CheckInputDialogCallback(
    val fragment: MultiFirstSearchCheckFragment
) :
    (CheckOrderDetailVO?) -> Unit {
    override fun invoke(checkOrderDetail: CheckOrderDetailVO?) {
        if (checkOrderDetail != null) {
            fragment.addCheckOrderDetail(checkOrderDetail)
        }

        // 延迟200毫秒后为搜索框弹出输入法
        AppStatics.runOnMainThreadDelay({ fragment.showInput(fragment.searchEt) }, 200)
    }

}
