/*
 * Drives a temporary check opened from the temporary entry of the main screen. An unknown code is
 * refused, a banana with two batches asks for a batch, and an apple counted by search in 千克 keeps
 * that unit when opened again. Back on the temporary list, searching narrows the rows, and
 * deleting the apple through its swipe menu leaves only the banana in the adapter. Finishing saves
 * the check and returns to the order list, which is expected to grow from five to six orders.
 */
package com.braberia.hdplus.pda.check

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.pda.dialog.CheckInputDialog
import com.braberia.hdplus.pda.pda.dialog.DoubleConfirmDialog
import com.braberia.hdplus.pda.pda.dialog.ScanCheckSelectBatchDialog
import com.braberia.hdplus.pda.pda.fragment.CheckOrderFragment
import com.braberia.hdplus.pda.pda.fragment.TempCheckFragment
import com.braberia.hdplus.pda.pda.fragment.TempScanCheckFragment
import com.braberia.hdplus.pda.pda.fragment.TempSearchCheckFragment
import com.braberia.hdplus.pda.pda.adapter.SingleFirstCheckOrderDetailAdapter
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test

/** A temporary check of shop 1001 by scan and by search, saved as a new order. */
class TempCheckTest : CheckSupport() {
    @Test
    fun scanBatchAndSearchItemThenSave() {
        openCheck(temp = true)
        awaitScreen<TempCheckFragment>()
        tap(R.id.infrared_mode_tv)
        awaitScreen<TempScanCheckFragment>()
        scan("6900000000000")
        waitFor("unknown code") { lastToast() == "商品未创建或已禁用" }
        // The refused scan starts a pause, so three seconds of looper time pass before the next
        // scan is taken.
        idle(3)
        scan("6901000000032")                                   // banana: two batches in stock
        val batches = awaitDialog<ScanCheckSelectBatchDialog>()
        val list = batches.findViewById<RecyclerView>(R.id.item_rv)
        assertEquals(2, list.adapter!!.itemCount)
        // Row 1 picks the second batch; the count dialog opens only after a batch is chosen.
        tapRow(list, 1)
        awaitDialog<CheckInputDialog>().keys("3=")
        waitFor("row") { rows(R.id.check_detail_rv) == 1 }

        tap(R.id.back_ifv)
        awaitScreen<TempCheckFragment>()
        tap(R.id.search_mode_tv)
        awaitScreen<TempSearchCheckFragment>()
        search("苹果")
        val count = awaitDialog<CheckInputDialog>()
        count.pickUnit(0)   // 千克, not the preferred 箱
        count.keys("7=")
        search("苹果")                                          // reopened: the chosen unit is kept
        val again = awaitDialog<CheckInputDialog>()
        assertEquals("千克", again.findViewById<TextView>(R.id.item_unit_tv).text.toString())
        again.tap(R.id.cancel_tv)
        tap(R.id.back_ifv)
        awaitScreen<TempCheckFragment>()
        waitFor("two rows") { rows(R.id.check_item_rv) == 2 }
        search("苹果")                                          // filtered: the apple row only
        assertEquals(1, rows(R.id.check_item_rv))
        swipeMenu(R.id.check_item_rv, 0, "删除")
        awaitDialog<DoubleConfirmDialog>().tap(R.id.sd_confirm_ok_btn)
        // originAdapter is the list's own adapter unwrapped from the swipe list, so its data can
        // be read after the delete.
        val shown = (view(R.id.check_item_rv) as SwipeRecyclerView).originAdapter as SingleFirstCheckOrderDetailAdapter
        assertEquals("进口香蕉", shown.data.single().scItemName)          // the banana row is kept

        tap(R.id.finish_tv)
        awaitScreen<CheckOrderFragment>()
        assertEquals("保存成功", lastToast())
        // The count reaches 6 only after the list reloads with the saved order, which is why this
        // is a wait.
        waitFor("new temp order listed") { rows(R.id.check_order_rv) == 6 }
    }
}
