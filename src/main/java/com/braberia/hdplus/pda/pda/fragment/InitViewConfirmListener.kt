/*
 * Dialog listener that deletes one input-detail row when OK is pressed. It reads the row from the
 * adapter's current data using the position captured at construction.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.pda.dialog.DoubleConfirmDialog

class InitViewConfirmListener(
    private val fragment: MultiFirstCheckFragment,
    private val adapterPosition: Int
) : DoubleConfirmDialog.OnConfirmListener {
    override fun onConfirmOk() {
        fragment.deleteCheckOrderInputDetail(fragment.multiFirstCheckInputDetailAdapter.data[adapterPosition])
    }

    override fun onConfirmCancel() {
    }
}
