/*
 * Callback of the batch selection: a null detail means nothing was chosen and scanning resumes;
 * otherwise the chosen detail is added to the check order.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO

internal class SelectBatchCheckInput(private val fragment: SingleFirstScanCheckFragment)
    : Function1<CheckOrderDetailVO?, Unit> {
    override fun invoke(checkOrderDetailVO: CheckOrderDetailVO?) {
        if (checkOrderDetailVO == null) {
            fragment.resumeScan()
        } else {
            fragment.addCheckOrderDetail(checkOrderDetailVO)
        }
    }
}
