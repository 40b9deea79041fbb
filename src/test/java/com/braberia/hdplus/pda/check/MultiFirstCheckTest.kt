/*
 * Exercises the multi-person first count of order 8003, reached as the third row of the order list
 * and ready once its one input row is listed. The first test switches the checker to the second
 * employee, counts tomato by search and water by scan, and checks the back end's input rows by
 * checkerId and scItemId. It then confirms that a repeat scan only asks first, and that cancelling
 * leaves detail 80032 at 7. The second test edits and deletes the single input row, then finishes
 * with nothing counted and expects status 5 and the second-count screen.
 */
package com.braberia.hdplus.pda.check

import android.widget.TextView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.pda.dialog.CheckInputDialog
import com.braberia.hdplus.pda.pda.dialog.DoubleConfirmDialog
import com.braberia.hdplus.pda.pda.fragment.CheckOrderFragment
import com.braberia.hdplus.pda.pda.fragment.MultiFirstCheckFragment
import com.braberia.hdplus.pda.pda.fragment.MultiFirstCheckInputFragment
import com.braberia.hdplus.pda.pda.fragment.MultiFirstCheckSelectShopEmployeeFragment
import com.braberia.hdplus.pda.pda.fragment.MultiFirstScanCheckFragment
import com.braberia.hdplus.pda.pda.fragment.MultiFirstSearchCheckFragment
import com.braberia.hdplus.pda.pda.fragment.SecondCheckFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Multi-person first count of plan 8003 (one input row of 10 apples by 张三). */
class MultiFirstCheckTest : CheckSupport() {
    private fun openMulti(): MultiFirstCheckFragment {
        openCheck()
        awaitScreen<CheckOrderFragment>()
        waitFor("orders") { rows(R.id.check_order_rv) == 5 }
        tapRow(R.id.check_order_rv, 2)
        return awaitScreen<MultiFirstCheckFragment>().also {
            // Waiting here makes openMulti return only after the existing input row has loaded, so
            // callers can tap row 0.
            waitFor("input rows") { rows(R.id.first_check_detail_rv) == 1 }
        }
    }

    @Test
    fun otherCheckerCountsBySearchAndScan() {
        openMulti()
        tap(R.id.new_input_tv)
        awaitScreen<MultiFirstCheckInputFragment>()
        // Before any choice the checker shown is 张三; after picking row 1 of the two employees it
        // must read 王五.
        assertEquals("张三", text(R.id.checker_tv))
        tap(R.id.checker_background)
        awaitScreen<MultiFirstCheckSelectShopEmployeeFragment>()
        waitFor("employees") { rows(R.id.employee_rv) == 2 }
        tapRow(R.id.employee_rv, 1)
        awaitScreen<MultiFirstCheckInputFragment>()
        assertEquals("王五", text(R.id.checker_tv))

        tap(R.id.search_mode_background)
        awaitScreen<MultiFirstSearchCheckFragment>()
        search("西红柿")
        awaitDialog<CheckInputDialog>().keys("7=")
        // Checker 504 is the id saved for the employee picked on row 1, so this ties the tomato
        // input to 王五 and not to the default checker.
        waitFor("tomato input") { inputs("8003").any { it.checkerId == "504" && it.scItemId == "30003" } }

        tap(R.id.back_ifv)
        awaitScreen<MultiFirstCheckInputFragment>()
        tap(R.id.infrared_mode_background)
        awaitScreen<MultiFirstScanCheckFragment>()
        scan("6901000000056")                                   // water
        awaitDialog<CheckInputDialog>().keys("2=")
        waitFor("water row") { rows(R.id.check_detail_rv) == 2 }   // tomato and water of 王五
        assertTrue(inputs("8003").any { it.checkerId == "504" && it.scItemId == "30004" })
        scan("6901000000056")                                   // again within 10 s: asks first
        val again = awaitDialog<DoubleConfirmDialog>()
        // The expected text has a line break between its two sentences and must match exactly.
        assertEquals("该商品刚才已进行过盘点，\n是否新增一条数据？", again.findViewById<TextView>(R.id.sd_confirm_content_tv).text)
        again.tap(R.id.sd_confirm_cancel_btn)
        // Cancelling adds no input, so detail 80032's first count stays at the 7 entered by
        // search.
        assertEquals(7.0, details("8003").first { it.detailId == "80032" }.firstNum!!.toDouble(), 0.0)
    }

    @Test
    fun editAndDeleteInputThenFinish() {
        openMulti()
        tapRow(R.id.first_check_detail_rv, 0)
        awaitDialog<CheckInputDialog>().keys("12=")
        // single() also checks that editing changed the one input row rather than adding another.
        waitFor("edited") { inputs("8003").single().num?.toDouble() == 12.0 }
        // The order detail's firstNum follows the edited input, going from 10 to 12.
        assertEquals(12.0, details("8003").first { it.detailId == "80031" }.firstNum!!.toDouble(), 0.0)

        swipeMenu(R.id.first_check_detail_rv, 0, "删除")
        awaitDialog<DoubleConfirmDialog>().tap(R.id.sd_confirm_ok_btn)
        // Both the back end and the list are checked, so the wait ends only once the row is gone
        // from both.
        waitFor("deleted") { inputs("8003").isEmpty() && rows(R.id.first_check_detail_rv) == 0 }

        tap(R.id.first_check_summary_tv)
        tap(R.id.finish_tv)                                     // nothing counted: -303
        awaitDialog<DoubleConfirmDialog>().tap(R.id.sd_confirm_ok_btn)
        awaitScreen<SecondCheckFragment>()
        assertEquals(5, order("8003").status)
    }
}
