/*
 * Covers the single-person first count of order 8001, which startSingle opens from the fifth list
 * row by choosing single mode. One test scans the planned tomato and an unplanned cabbage, sums
 * keypad entries, and finishes with the banana still uncounted. Another searches the batch banana
 * and counts it in its second unit. The third turns off adding goods in the company settings and
 * checks that an unplanned scan is refused and scanning pauses.
 */
package com.braberia.hdplus.pda.check

import android.widget.TextView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.dialog.CheckInputDialog
import com.braberia.hdplus.pda.pda.dialog.CheckOrderSelectIsMultiDialog
import com.braberia.hdplus.pda.pda.dialog.DoubleConfirmDialog
import com.braberia.hdplus.pda.pda.fragment.CheckOrderFragment
import com.braberia.hdplus.pda.pda.fragment.SecondCheckFragment
import com.braberia.hdplus.pda.pda.fragment.SingleFirstCheckFragment
import com.braberia.hdplus.pda.pda.fragment.SingleFirstScanCheckFragment
import com.braberia.hdplus.pda.pda.fragment.SingleFirstSearchCheckFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Single-person first count of plan 8001 (apple, banana batch B250101, tomato). */
class SingleFirstCheckTest : CheckSupport() {
    private fun startSingle(): SingleFirstCheckFragment {
        openCheck()
        awaitScreen<CheckOrderFragment>()
        waitFor("orders") { rows(R.id.check_order_rv) == 5 }
        tapRow(R.id.check_order_rv, 4)
        awaitDialog<CheckOrderSelectIsMultiDialog>().tap(R.id.single_mode_tv)
        // The fragment type is inferred from the return type.
        return awaitScreen()
    }

    @Test
    fun scanWithKeypadAddOutsidePlanThenFinish() {
        startSingle()
        tap(R.id.infrared_mode_tv)
        awaitScreen<SingleFirstScanCheckFragment>()
        scan("6901000000049")                                   // tomato, in the plan
        // "12+3=" enters 12, adds 3 and confirms, which is why detail 80013 reads 15.
        awaitDialog<CheckInputDialog>().keys("12+3=")
        waitFor("saved") { text(R.id.checked_item_count_tv) == "1" }
        assertEquals(15.0, details("8001").first { it.detailId == "80013" }.firstNum!!.toDouble(), 0.0)

        scan("6901000000087")                                   // cabbage, not in the plan
        // For an item outside the plan a confirm dialog comes before the count dialog; confirming
        // it lets the count go on.
        awaitDialog<DoubleConfirmDialog>().tap(R.id.sd_confirm_ok_btn)
        awaitDialog<CheckInputDialog>().keys("5=")
        // The match is by item id because the added detail has no detail id known to the test.
        waitFor("added") { details("8001").any { it.scItemId == "30006" && it.firstNum?.toDouble() == 5.0 } }

        tap(R.id.back_ifv)
        awaitScreen<SingleFirstCheckFragment>()
        tap(R.id.finish_tv)                                     // banana is still uncounted: -303
        awaitDialog<DoubleConfirmDialog>().tap(R.id.sd_confirm_ok_btn)
        awaitScreen<SecondCheckFragment>()
        assertEquals(5, order("8001").status)
    }

    @Test
    fun searchBatchItemCountedInCases() {
        startSingle()
        tap(R.id.search_mode_tv)
        awaitScreen<SingleFirstSearchCheckFragment>()
        search("香蕉")
        val dialog = awaitDialog<CheckInputDialog>()
        // The batch stock is awaited before a unit is chosen, so the dialog has finished loading
        // it.
        waitFor("batch stock") { dialog.findViewById<TextView>(R.id.current_stock_tv).text == "30" }
        dialog.pickUnit(1)   // 箱 = 13 kg
        dialog.keys("2=")
        // Two cases of 13 kg give 26, so firstNum is stored in the base unit while the chosen unit
        // is kept apart.
        waitFor("saved") { details("8001").first { it.detailId == "80012" }.firstNum?.toDouble() == 26.0 }
        // The chosen case unit is saved as measureUnitId1.
        assertEquals("402", details("8001").first { it.detailId == "80012" }.measureUnitId1)
    }

    @Test
    fun itemOutsidePlanIsRefusedWhenAddingGoodsIsOff() {
        startSingle()
        // This is set after startSingle and before the first scan, so the scan screen sees adding
        // goods turned off.
        AppStatics.sCompanySettingsVO?.checkDetailAddGoods = 0
        tap(R.id.infrared_mode_tv)
        awaitScreen<SingleFirstScanCheckFragment>()
        scan("6901000000087")
        waitFor("refusal") { lastToast() == "该商品不在此盘点计划内" }
        scan("6901000000049")                                   // paused for 3 s: ignored
        assertFalse(ShadowDialog.getLatestDialog() is CheckInputDialog)
        // Three seconds of looper time end the pause, so the same code now opens the count dialog.
        idle(3)
        scan("6901000000049")
        awaitDialog<CheckInputDialog>()
    }
}
