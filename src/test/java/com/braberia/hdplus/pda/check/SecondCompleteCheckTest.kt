/*
 * Runs the second count and completion of order 8004, the second row of the order list, which
 * opens with two details and none counted. The tomato is counted through the camera view by
 * handing a code to its RemoteView. The water is counted through search with the keypad's add key,
 * and each is checked on the back end by detail id. Finishing goes through a confirm dialog to the
 * completion screen; finishing there returns to the list with the 完成盘点 toast and status 10.
 */
package com.braberia.hdplus.pda.check

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.pda.adapter.SecondCheckOrderDetailAdapter
import com.braberia.hdplus.pda.pda.dialog.CheckInputDialog
import com.braberia.hdplus.pda.pda.dialog.DoubleConfirmDialog
import com.braberia.hdplus.pda.pda.fragment.CheckOrderFragment
import com.braberia.hdplus.pda.pda.fragment.CompleteCheckFragment
import com.braberia.hdplus.pda.pda.fragment.SecondCheckFragment
import com.braberia.hdplus.pda.pda.fragment.SecondScanCheckFragment
import com.braberia.hdplus.pda.pda.fragment.SecondSearchCheckFragment
import com.huawei.hms.hmsscankit.RemoteView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Second count of plan 8004 (tomato 38, water 118 at first count), then complete it. */
class SecondCompleteCheckTest : CheckSupport() {
    @Test
    fun secondCountByCameraAndSearchThenComplete() {
        openCheck()
        awaitScreen<CheckOrderFragment>()
        waitFor("orders") { rows(R.id.check_order_rv) == 5 }
        tapRow(R.id.check_order_rv, 1)
        awaitScreen<SecondCheckFragment>()
        waitFor("details") { rows(R.id.second_check_item_rv) == 2 && text(R.id.checked_item_count_tv) == "0" }

        tap(R.id.camera_mode_tv)
        awaitScreen<SecondScanCheckFragment>()
        // The first child of camera_fl is the scan kit's RemoteView; deliver passes the code to
        // it, and the assertion fails if it returns false.
        assertTrue(((view(R.id.camera_fl) as ViewGroup).getChildAt(0) as RemoteView).deliver("6901000000049"))
        awaitDialog<CheckInputDialog>().keys("40=")
        // secondNum of detail 80041 must move from the first count's 38 to 40.
        waitFor("tomato") { details("8004").first { it.detailId == "80041" }.secondNum?.toDouble() == 40.0 }

        tap(R.id.back_ifv)
        awaitScreen<SecondCheckFragment>()
        waitFor("one counted") { text(R.id.checked_item_count_tv) == "1" }
        // Reopened and confirmed unchanged, the tomato keeps its second count (40), not the first (38).
        val counted = ((view(R.id.second_check_item_rv) as RecyclerView).adapter as SecondCheckOrderDetailAdapter).data
        // counted is the adapter's own list, so this wait sees the row once the adapter has been
        // refreshed with the saved count.
        waitFor("tomato listed as counted") { counted.any { it.detailId == "80041" && it.secondNum != null } }
        val tomato = counted.first { it.detailId == "80041" }
        // The row is found by its index in that list, since the tomato need not be row 0 after
        // counting.
        tapRow(R.id.second_check_item_rv, counted.indexOf(tomato))
        // Pressing done alone confirms the shown value without typing a new one.
        awaitDialog<CheckInputDialog>().keys("=")
        // tomato is the same object the adapter holds, so this reads what the dialog left in it.
        assertEquals(40.0, tomato.secondNum?.toDouble())
        tap(R.id.search_mode_tv)
        awaitScreen<SecondSearchCheckFragment>()
        search("矿泉水")
        // "5+1=" enters 5, adds 1 and confirms, so num2 of detail 80042 becomes 6.
        awaitDialog<CheckInputDialog>().keys("5+1=")
        waitFor("water") { details("8004").first { it.detailId == "80042" }.num2?.toDouble() == 6.0 }

        tap(R.id.back_ifv)
        awaitScreen<SecondCheckFragment>()
        tap(R.id.finish_tv)
        awaitDialog<DoubleConfirmDialog>().tap(R.id.sd_confirm_ok_btn)
        awaitScreen<CompleteCheckFragment>()                    // after the async second count
        // Both details must be listed on the completion screen before it is finished.
        waitFor("complete list") { rows(R.id.complete_check_item_rv) == 2 }
        tap(R.id.finish_tv)
        awaitScreen<CheckOrderFragment>()
        assertEquals("完成盘点", lastToast())
        assertEquals(10, order("8004").status)
    }
}
