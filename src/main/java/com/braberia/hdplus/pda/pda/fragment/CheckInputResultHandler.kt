/*
 * Handles the check input dialog result: a null result resumes scanning, and a non-null detail is
 * added to the fragment's check order.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO

internal class CheckInputResultHandler(
    private val fragment: MultiFirstScanCheckFragment
) : (CheckOrderDetailVO?) -> Unit {
    
    override fun invoke(vo: CheckOrderDetailVO?) {
        if (vo == null) {
            fragment.resumeScan()
        } else {
            fragment.addCheckOrderDetail(vo)
        }
    }
}
