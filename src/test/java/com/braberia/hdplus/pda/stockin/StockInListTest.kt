/*
 * Robolectric tests of the purchase stock-in list and of a received order's history screen. The
 * first test changes the status filter and picks the same supplier twice, to set and then clear
 * the supplier filter. It then ticks a row for batch receipt before and after a reload, while the
 * counter in batch_receiving_tv follows each tick, and receives that row. The second test filters
 * down to received orders, opens one, checks its totals and the copied order code, and reverses
 * it.
 */
package com.braberia.hdplus.pda.stockin

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.RadioButton
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.pda.activity.HistoryStockInOrderDetailActivity
import com.braberia.hdplus.pda.pda.activity.PurchaseStockInActivity
import com.braberia.hdplus.pda.pda.activity.SupplierSelectActivity
import com.braberia.hdplus.pda.pda.adapter.PurchaseStockInOrderAdapter
import org.junit.Assert.assertEquals
import org.junit.Test

class StockInListTest : StockInSupport() {

    /** List, status filter, supplier filter (a second tap clears it) and batch receipt. */
    @Test
    fun listFiltersAndBatchReceipt() {
        val main = login()
        tap(main, R.id.func_purchase_stock_in_ll)
        val a = next(main, PurchaseStockInActivity::class.java)
        val list = rv(a, R.id.stock_in_order_rv)
        // company 100 allows manual stock-in: the new-order button shows
        waitFor("waiting orders") { list.adapter!!.itemCount == 1 && a.findViewById<View>(R.id.new_stock_in_order_tv).visibility == View.VISIBLE }

        tap(a, R.id.filter_ifv)
        // Ticking 已提交 adds submitted orders to the waiting one shown by default, so the list grows
        // to two rows.
        dialog().tap(R.id.submitted_tv)
        dialog().tap(R.id.confirm_tv)
        waitFor("submitted too") { list.adapter!!.itemCount == 2 }

        // The first pass filters to the supplier's single order; the second pass picks the same
        // supplier, and the check after the loop sees the filter gone.
        repeat(2) { n ->
            tap(a, R.id.supplier_tv)
            val s = nextCtl(a, SupplierSelectActivity::class.java)
            val suppliers = rv(s.get(), R.id.supplier_rv)
            waitFor("suppliers") { suppliers.adapter!!.itemCount == 2 }
            tapRow(suppliers, 1)
            close(s)
            if (n == 0) waitFor("农夫饮品's order") { text(a, R.id.supplier_tv) == "农夫饮品" && list.adapter!!.itemCount == 1 }
        }
        waitFor("filter cleared") { text(a, R.id.supplier_tv) == "请选择供应商" && list.adapter!!.itemCount == 2 }

        // Ticks the radio button of row 0; it is used three times, around a reload.
        fun choose() = tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RadioButton>(R.id.choose_rb))
        choose()
        assertEquals("批量收货（1）", text(a, R.id.batch_receiving_tv))
        // after a reload the rows are new objects; unticking still drops the order
        val rows = (list.adapter as PurchaseStockInOrderAdapter).data
        // This is the row object from before the reload, so the wait can tell when the adapter
        // holds new objects.
        val old = rows[0]
        tap(a, R.id.filter_ifv)
        // Confirming the filter dialog without changes reloads the list.
        dialog().tap(R.id.confirm_tv)
        waitFor("reload") { rows[0] !== old }
        // The list is laid out again so that row 0's view holder is bound to the reloaded data
        // before the next tap.
        lay(list)
        choose()
        assertEquals("批量收货（0）", text(a, R.id.batch_receiving_tv))
        // With nothing ticked, batch receipt only shows a toast.
        tap(a, R.id.batch_receiving_tv)
        assertEquals("请选择采购入库单", lastToast())
        choose()
        tap(a, R.id.batch_receiving_tv)
        // After receipt, row 0 shows 已提交 and the ticked set is emptied, as the counter shows.
        waitFor("received") { lastToast() == "收货完成" && rowText(list, 0, R.id.status_tv) == "已提交" }
        assertEquals("批量收货（0）", text(a, R.id.batch_receiving_tv))
    }

    /** History detail of a received order: lines, totals, copy, and reversal (红冲). */
    @Test
    fun historyDetailAndReversal() {
        val main = login()
        tap(main, R.id.func_purchase_stock_in_ll)
        val a = next(main, PurchaseStockInActivity::class.java)
        val list = rv(a, R.id.stock_in_order_rv)
        waitFor("waiting order") { list.adapter!!.itemCount == 1 }
        tap(a, R.id.filter_ifv)
        // Adding 已提交 and removing 未提交 leaves only received orders: one, from 农夫饮品.
        dialog().tap(R.id.submitted_tv)
        dialog().tap(R.id.not_submit_tv)
        dialog().tap(R.id.confirm_tv)
        waitFor("received order") { list.adapter!!.itemCount == 1 && rowText(list, 0, R.id.supplier_name_tv) == "农夫饮品" }
        tapRow(list, 0)
        val h = next(a, HistoryStockInOrderDetailActivity::class.java)
        // The detail loads asynchronously; both the quantity total and the amount total read 24.
        waitFor("lines") { text(h, R.id.total_num_tv) == "24" }
        assertEquals("24", text(h, R.id.total_amount_tv))
        lay(h.findViewById(R.id.stock_in_order_detail_rv))
        tap(h, R.id.copy_ifv)
        val clip = h.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy button writes the order code to the system clipboard.
        assertEquals("SI202500002", clip.primaryClip!!.getItemAt(0).text)

        tap(h, R.id.cancel_tv)
        // The reversal is confirmed in a dialog, and once it succeeds the cancel area is hidden.
        dialog().tap(R.id.sd_confirm_ok_btn)
        waitFor("reversed") { lastToast() == "红冲成功" }
        assertEquals(View.GONE, h.findViewById<View>(R.id.cancel_cl).visibility)
    }
}
