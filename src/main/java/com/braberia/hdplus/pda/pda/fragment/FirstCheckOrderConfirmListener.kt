/*
 * Connects the confirmation dialog to the fragment. OK resubmits the first check through
 * firstCheckOrder(0), and cancel does nothing.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.pda.dialog.DoubleConfirmDialog

class FirstCheckOrderConfirmListener(private val fragment: MultiFirstCheckFragment) :
    DoubleConfirmDialog.OnConfirmListener {
    override fun onConfirmOk() {
        fragment.firstCheckOrder(0)
    }

    override fun onConfirmCancel() {
    }
}
