/*
 * Drives the check order list against the back end: each test opens the check activity from the
 * main screen and waits until the list shows its five rows before acting on it. The filter test
 * narrows the list to one not-started order, starts it in single mode, and reads order 8001 back
 * to confirm status 2 and isMulti 0. The second test taps rows by position, so it depends on the
 * order in which the list is returned. The third stops the server before a search and expects the
 * network-error toast with the list left as it was.
 */
package com.braberia.hdplus.pda.check

import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.pda.dialog.CheckOrderFilterDialog
import com.braberia.hdplus.pda.pda.dialog.CheckOrderSelectIsMultiDialog
import com.braberia.hdplus.pda.pda.fragment.CheckOrderFragment
import com.braberia.hdplus.pda.pda.fragment.CompleteCheckFragment
import com.braberia.hdplus.pda.pda.fragment.SecondCheckFragment
import com.braberia.hdplus.pda.pda.fragment.SingleFirstCheckFragment
import org.junit.Assert.assertEquals
import org.junit.Test

/** The order list, its filter, starting an order and opening one by its status. */
class CheckOrderListTest : CheckSupport() {
    @Test
    fun filterNotStartedThenStartSingle() {
        openCheck()
        awaitScreen<CheckOrderFragment>()
        waitFor("orders") { rows(R.id.check_order_rv) == 5 }   // today's orders of shop 1001
        tap(R.id.filter_ifv)
        // In the filter dialog init_tv is chosen before confirm_tv; the next wait expects the list
        // to drop from 5 rows to 1.
        awaitDialog<CheckOrderFilterDialog>().apply { tap(R.id.init_tv); tap(R.id.confirm_tv) }
        waitFor("not started only") { rows(R.id.check_order_rv) == 1 }
        tapRow(R.id.check_order_rv, 0)
        awaitDialog<CheckOrderSelectIsMultiDialog>().tap(R.id.single_mode_tv)
        awaitScreen<SingleFirstCheckFragment>()
        // These values are read from the back end rather than the screen, so they check that
        // starting in single mode was saved, not just shown.
        assertEquals(2, order("8001").status)
        assertEquals(0, order("8001").isMulti)
    }

    @Test
    fun opensSecondAndCompleteByStatus() {
        openCheck()
        awaitScreen<CheckOrderFragment>()
        waitFor("orders") { rows(R.id.check_order_rv) == 5 }
        tapRow(R.id.check_order_rv, 1)                          // 8004, second count
        awaitScreen<SecondCheckFragment>()
        tap(R.id.back_ifv)
        awaitScreen<CheckOrderFragment>()
        // The list is awaited again after going back so that tapping row 0 does not hit an empty
        // or partly loaded adapter.
        waitFor("orders") { rows(R.id.check_order_rv) == 5 }
        tapRow(R.id.check_order_rv, 0)                          // 8005, complete
        awaitScreen<CompleteCheckFragment>()
    }

    @Test
    fun backEndDownShowsNetworkError() {
        openCheck()
        awaitScreen<CheckOrderFragment>()
        waitFor("orders") { rows(R.id.check_order_rv) == 5 }
        server.stop()
        search("CK202500004")
        waitFor("network error") { lastToast() == "网络异常，请检查网络" }
        // The row count must still be 5, so a failed search leaves the earlier list in place.
        assertEquals(5, rows(R.id.check_order_rv))
    }
}
