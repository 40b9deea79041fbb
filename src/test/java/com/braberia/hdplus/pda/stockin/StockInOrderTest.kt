/*
 * Robolectric tests of the purchase stock-in detail screen in three uses. The first links a
 * purchase order and uploads photos, the second builds a manual order line by line, and the third
 * edits an existing waiting order and then receives it. newOrder and tapLine hold the navigation
 * the tests share. Pickers and the line editor are started through controllers, so close can end
 * them and pass their result back to the detail screen. After each change the tests check the
 * order total and the line count shown on the confirm button.
 */
package com.braberia.hdplus.pda.stockin

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.pda.activity.PurchaseOrderSelectActivity
import com.braberia.hdplus.pda.pda.activity.MainActivity
import com.braberia.hdplus.pda.pda.activity.PurchaseStockInActivity
import com.braberia.hdplus.pda.pda.activity.PurchaseStockInDetailActivity
import com.braberia.hdplus.pda.pda.activity.PurchaseStockInScItemSelectActivity
import com.braberia.hdplus.pda.pda.activity.StockInOrderModifyActivity
import com.braberia.hdplus.pda.pda.activity.SupplierSelectActivity
import com.braberia.hdplus.pda.pda.fragment.PurchaseStockInDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.yanzhenjie.recyclerview.x.R as SwipeR

class StockInOrderTest : StockInSupport() {

    /** Opens a new order through the list's new-order button (company 100 allows manual stock-in). */
    private fun newOrder(main: MainActivity): PurchaseStockInDetailActivity {
        tap(main, R.id.func_purchase_stock_in_ll)
        val list = next(main, PurchaseStockInActivity::class.java)
        // The button's visibility is set asynchronously, so the test waits until it is shown
        // before tapping.
        waitFor("new-order button") { list.findViewById<View>(R.id.new_stock_in_order_tv).isShown }
        tap(list, R.id.new_stock_in_order_tv)
        return next(list, PurchaseStockInDetailActivity::class.java)
    }

    /** Taps a line of the swipe list: the click sits on the line's own view inside the swipe frame. */
    private fun tapLine(rv: RecyclerView, pos: Int) {
        // The list is laid out first so that the view holder for pos exists.
        lay(rv)
        tap(rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<ViewGroup>(SwipeR.id.swipe_content).getChildAt(0))
    }

    /**
     * Answers the memo dialog that saving and receiving open; with a null memo the field is left
     * as it is.
     */
    private fun memoConfirm(memo: String? = null) {
        memo?.let { dialog().findViewById<EditText>(R.id.memo_et).setText(it) }
        dialog().tap(R.id.confirm_tv)
    }

    /** Link a purchase order, the over-receipt rule, three photos, then confirm receipt. */
    @Test
    fun receiveFromPurchaseOrderWithPhotos() {
        val d = newOrder(login())
        val f = d.supportFragmentManager.fragments.filterIsInstance<PurchaseStockInDetailFragment>().first()
        val rows = rv(d, R.id.stock_in_order_detail_rv)
        // Confirming before a supplier is set is refused with a toast.
        tap(d, R.id.confirm_tv)
        assertEquals("请选择供应商", lastToast())
        tap(d, R.id.purchase_order_header)
        val po = nextCtl(d, PurchaseOrderSelectActivity::class.java)
        val orders = rv(po.get(), R.id.purchase_order_rv)
        waitFor("purchase orders") { orders.adapter!!.itemCount == 2 }
        tapRow(orders, 1) // PO202500001
        close(po)
        // Linking the order loads its two lines, and the confirm button shows the line count.
        waitFor("order lines") { text(d, R.id.confirm_tv) == "确认收货（2）" }
        assertEquals("鲜丰果蔬", text(d, R.id.supplier_name_tv))
        assertEquals("256.00", text(d, R.id.total_amount_tv))

        // a line from the order may not exceed the ordered quantities, also after an edit
        repeat(2) {
            tapLine(rows, 3)
            val m = nextCtl(d, StockInOrderModifyActivity::class.java)
            // 21 is refused while the 20 below is accepted, so the ordered quantity is 20.
            enterText(m.get(), R.id.actual_num_et, "21")
            tap(m.get(), R.id.confirm_tv)
            assertEquals("收货数量不允许大于订单数量", lastToast())
            enterText(m.get(), R.id.actual_num_et, "20")
            // A gift of 1 is refused, so the ordered gift quantity is below 1.
            enterText(m.get(), R.id.actual_gift_num_et, "1")
            tap(m.get(), R.id.confirm_tv)
            assertEquals("实收赠品数量不允许大于订单赠品数量", lastToast())
            // Emptying the gift field lets the save go through with quantity 20.
            enterText(m.get(), R.id.actual_gift_num_et, "")
            tap(m.get(), R.id.confirm_tv)
            close(m)
        }
        // The total is still 256.00, so the entered 20 did not change the line's amount.
        assertEquals("256.00", text(d, R.id.total_amount_tv))

        val jpg = File(d.cacheDir, "shot.jpg")
        // A small 8×8 JPEG in the cache directory is the picture that both the gallery answers and
        // the camera answer point to.
        jpg.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Two gallery picks and one camera shot, three photos in all.
        listOf(false, false, true).forEachIndexed { n, camera ->
            tap(f.addPhotoView)
            dialog().tap(if (camera) R.id.camera_tv else R.id.gallery_tv)
            // Robolectric records the started activity instead of running it, and the test answers
            // its intent itself.
            val req = shadowOf(d).nextStartedActivityForResult
            val data = if (camera) {
                // The camera answer carries no data. The picture is copied under
                // externalCacheDir/images, named after the last path segment of the output URI the
                // screen passed.
                val out = req.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
                jpg.copyTo(File(d.externalCacheDir, "images/" + out.lastPathSegment))
                null
            } else Intent().setData(Uri.fromFile(jpg))
            // Delivering the result starts an upload; the wait checks that imgUrls holds one URL
            // per photo so far.
            shadowOf(d).receiveResult(req.intent, Activity.RESULT_OK, data)
            waitFor("upload ${n + 1}") { f.imgUrls.size == n + 1 }
        }
        assertEquals(3, f.photoLl.childCount)
        assertEquals(View.GONE, f.addPhotoView.visibility) // at most three photos
        // Tapping a photo opens an enlarged view in a dialog.
        tap(f.photoLl.getChildAt(0).findViewById(R.id.photo_iv))
        assertTrue(dialog().isShowing) // enlarged
        dialog().dismiss()
        // Deleting one of three photos drops imgUrls to two and shows the add button again.
        tap(f.photoLl.getChildAt(0).findViewById(R.id.delete_ifv))
        assertEquals(2, f.imgUrls.size)
        assertEquals(View.VISIBLE, f.addPhotoView.visibility)

        tap(d, R.id.confirm_tv)
        // Receipt first opens a memo dialog; confirming it sends the order, and success closes the
        // screen.
        memoConfirm("到货")
        waitFor("received") { lastToast() == "收货成功" && d.isFinishing }
        // fully received, the order leaves the list of orders still to receive
        val again = Robolectric.buildActivity(PurchaseOrderSelectActivity::class.java).setup().get()
        val left = rv(again, R.id.purchase_order_rv)
        waitFor("one order left") { left.adapter!!.itemCount == 1 }
    }

    /** A manual order: required supplier and lines, adding and editing lines, deleting, saving. */
    @Test
    fun manualOrderLinesAndSave() {
        val main = login()
        val d = newOrder(main)
        val rows = rv(d, R.id.stock_in_order_detail_rv)
        tap(d, R.id.add_goods_ll)
        // Adding goods before a supplier is chosen is refused.
        assertEquals("请选择供应商", lastToast())
        tap(d, R.id.supplier_header)
        val s = nextCtl(d, SupplierSelectActivity::class.java)
        val suppliers = rv(s.get(), R.id.supplier_rv)
        waitFor("suppliers") { suppliers.adapter!!.itemCount == 2 }
        tapRow(suppliers, 0)
        close(s)
        waitFor("supplier") { text(d, R.id.supplier_name_tv) == "鲜丰果蔬" }
        tap(d, R.id.save_tv)
        // With a supplier but no lines, saving is refused.
        assertEquals("请选择商品", lastToast())

        tap(d, R.id.add_goods_ll)
        val sel = nextCtl(d, PurchaseStockInScItemSelectActivity::class.java)
        val items = rv(sel.get(), R.id.sc_item_rv)
        // The picker shows four items, those of the supplier chosen above.
        waitFor("the supplier's items") { items.adapter!!.itemCount == 4 }
        // bananas: weighed, batch-managed, bought by the case of 13 kg
        tapRow(items, 1)
        var m = nextCtl(sel.get(), StockInOrderModifyActivity::class.java)
        val a = m.get()
        assertEquals("箱", text(a, R.id.unit_name_tv))
        enterText(a, R.id.stock_in_num_et, "2")
        // 2 cases of 13 kg give 26 kg, and the gross weight starts at the same 26.
        assertEquals("26", text(a, R.id.actual_num_et))
        assertEquals("26", text(a, R.id.gross_num_et))
        enterText(a, R.id.tare_num_et, "1")
        // A tare of 1 leaves 26 − 1 = 25 kg.
        assertEquals("25", text(a, R.id.actual_num_et))
        // 120.00 for 25 kg is 4.80 per kg.
        assertEquals("120.00", text(a, R.id.actual_amount_et))
        enterText(a, R.id.cost_et, "5")
        // Editing the cost recomputes the amount: 25 × 5 = 125.
        assertEquals("125", text(a, R.id.actual_amount_et))
        enterText(a, R.id.actual_amount_et, "100")
        // Editing the amount recomputes the cost: 100 / 25 = 4.
        assertEquals("4", text(a, R.id.cost_et))
        tap(a, R.id.unit_fl)
        val units = dialog()
        tapRow(units.findViewById(R.id.unit_rv), 0) // 千克
        units.tap(R.id.confirm_tv)
        // After the switch to 千克 the quantity reads 2, the count typed in 箱, not the 25 kg.
        assertEquals("2", text(a, R.id.actual_num_et))
        tap(a, R.id.confirm_tv)
        // Confirming this line without a production date is refused.
        assertEquals("生产日期不能为空", lastToast())
        tap(a, R.id.produce_time_ll)
        tap((dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Once the preset day is accepted in the date dialog, the expiry shown is seven days after
        // today.
        assertEquals(day.format(Calendar.getInstance().apply { add(Calendar.DATE, 7) }.time), text(a, R.id.expiration_time_tv))
        tap(a, R.id.confirm_tv)
        close(m)
        tapRow(items, 3) // cabbage
        m = nextCtl(sel.get(), StockInOrderModifyActivity::class.java)
        enterText(m.get(), R.id.stock_in_num_et, "3")
        tap(m.get(), R.id.confirm_tv)
        close(m)
        close(sel)
        waitFor("two lines") { text(d, R.id.confirm_tv) == "确认收货（2）" }
        // 12.50 is the banana line at 2 × 4 = 8.00 plus the cabbage line, which the delete below
        // shows to be 4.50.
        assertEquals("12.50", text(d, R.id.total_amount_tv))

        lay(rows)
        val cabbage = rows.findViewHolderForAdapterPosition(4)!!.itemView
        // The second child on the right side of the swipe menu is the delete action, and it asks
        // for confirmation.
        tap(cabbage.findViewById<ViewGroup>(SwipeR.id.swipe_right).getChildAt(1)) // 删除
        dialog().tap(R.id.sd_confirm_ok_btn)
        assertEquals("确认收货（1）", text(d, R.id.confirm_tv))
        // Only the banana line remains, so the count is 1 and the total 8.00.
        assertEquals("8.00", text(d, R.id.total_amount_tv))

        tap(d, R.id.save_tv)
        memoConfirm("手工补货")
        waitFor("saved") { lastToast() == "保存成功" && d.isFinishing }
        tap(main, R.id.func_purchase_stock_in_ll)
        val list = next(main, PurchaseStockInActivity::class.java)
        val orders = rv(list, R.id.stock_in_order_rv)
        // The list now holds the seeded waiting order and the new one. The new one may sit in
        // either row, so both rows are checked for 8.00.
        waitFor("new order listed") { orders.adapter!!.itemCount == 2 && (0..1).any { rowText(orders, it, R.id.actual_amount_tv) == "8.00" } }
    }

    /** A waiting order: its lines load, one is edited, receipt is confirmed. */
    @Test
    fun editWaitingOrderAndConfirm() {
        val main = login()
        tap(main, R.id.func_purchase_stock_in_ll)
        val a = next(main, PurchaseStockInActivity::class.java)
        val list = rv(a, R.id.stock_in_order_rv)
        waitFor("orders") { list.adapter!!.itemCount == 1 }
        tapRow(list, 0)
        val d = next(a, PurchaseStockInDetailActivity::class.java)
        // The waiting order's single saved line loads with a total of 32.00.
        waitFor("saved lines") { text(d, R.id.confirm_tv) == "确认收货（1）" && text(d, R.id.total_amount_tv) == "32.00" }
        tapLine(rv(d, R.id.stock_in_order_detail_rv), 2) // after the supplier and search headers
        val m = nextCtl(d, StockInOrderModifyActivity::class.java)
        enterText(m.get(), R.id.stock_in_num_et, "12")
        tap(m.get(), R.id.confirm_tv)
        close(m)
        // The total follows the new count of 12: 38.40 = 12 × 3.20.
        waitFor("edited line") { text(d, R.id.total_amount_tv) == "38.40" }
        tap(d, R.id.confirm_tv)
        memoConfirm("手工入库")
        // Confirming an edited waiting order saves the edit and receives the order; success closes
        // the screen.
        waitFor("updated and received") { lastToast() == "收货成功" && d.isFinishing }
    }
}
