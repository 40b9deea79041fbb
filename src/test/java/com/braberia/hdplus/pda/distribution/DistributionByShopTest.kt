/*
 * Drives distribution by shop along four paths. The first picks a batch by search, then saves and
 * stocks out a line; the second opens a B-customer's line. The third scans a package and edits a
 * line, and the fourth adds an item through the item and category pickers before a stock-out.
 * Tests read the shop's lines from the detail fragment's prePickOrderDetailVOList, the same
 * objects the screen edits, so changes from scans and the modify screen can be checked on them
 * directly. After saving or stocking out, the shop list's summary row for tenant 1002 is checked
 * for the new counts.
 */
package com.braberia.hdplus.pda.distribution

import android.view.View
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.pda.activity.CategorySelectActivity
import com.braberia.hdplus.pda.pda.activity.DistributionByShopActivity
import com.braberia.hdplus.pda.pda.activity.DistributionByShopDetailListActivity
import com.braberia.hdplus.pda.pda.activity.DistributionDetailModifyActivity
import com.braberia.hdplus.pda.pda.activity.PickBatchActivity
import com.braberia.hdplus.pda.pda.activity.ScItemSelectActivity
import com.braberia.hdplus.pda.pda.fragment.DistributionByShopDetailListFragment
import com.braberia.hdplus.pda.pda.fragment.DistributionByShopFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class DistributionByShopTest : DistributionSupport() {

    @Test
    fun pickBatchSearchThenASingleUnitLineSavedAndStockedOut() {
        val typeSelect = openTypeSelect()
        tap(typeSelect, R.id.distribution_by_shop_ll)
        val pick = next(typeSelect, PickBatchActivity::class.java)
        waitFor("batches") { count(pick, R.id.batch_rv) == 2 }
        type(pick, R.id.search_et, "wb") // initials of 晚班配送
        assertEquals(1, count(pick, R.id.batch_rv))
        tap(row(pick, R.id.batch_rv, 0))
        val list = next(pick, DistributionByShopActivity::class.java)
        waitFor("the evening batch's shop and B-customer") { count(list, R.id.tenant_rv) == 2 }

        // 大白菜 has 千克 alone: saved at 12.5, it reloads so and goes to 出库.
        tap(row(list, R.id.tenant_rv, 0))
        val detail = next(list, DistributionByShopDetailListActivity::class.java)
        waitFor("the line") { count(detail, R.id.order_detail_rv) == 1 }
        tap(row(detail, R.id.order_detail_rv, 0))
        val modify = next(detail, DistributionDetailModifyActivity::class.java)
        // Only gross_et is typed; with 千克 as the only unit, the reloaded line shows 12.5 in both
        // parts of actual_num_tv.
        type(modify, R.id.gross_et, "12.5")
        tap(modify, R.id.confirm_tv)
        tap(detail, R.id.save_tv)
        // Saving closes the detail screen, so its finishing is the sign that the save went
        // through.
        waitFor("saved") { detail.isFinishing }
        tap(row(list, R.id.tenant_rv, 0))
        // The same shop is opened in a new detail activity, so the saved value is read back rather
        // than the edited object.
        val again = next(list, DistributionByShopDetailListActivity::class.java)
        waitFor("reloaded") { count(again, R.id.order_detail_rv) == 1 }
        assertEquals("12.5千克（12.5千克）", cell(again, 0, R.id.actual_num_tv))
        // choose_ifv marks the line for stock-out; with no line chosen, stock-out only shows a
        // toast, as the last test checks.
        tap(row(again, R.id.order_detail_rv, 0).findViewById(R.id.choose_ifv))
        tap(again, R.id.stock_out_tv)
        waitFor("stocked out") { again.isFinishing }
    }

    @Test
    fun bCustomerLineTakesTheWholesaleUnitAndPriceAndCannotAddItems() {
        // batch = 1 opens the batch that the first test reached by search, with the same two
        // receivers.
        val list = openList(R.id.distribution_by_shop_ll, DistributionByShopActivity::class.java, batch = 1)
        waitFor("the evening batch's shop and B-customer") { count(list, R.id.tenant_rv) == 2 }
        tap(row(list, R.id.tenant_rv, 1))
        val detail = next(list, DistributionByShopDetailListActivity::class.java)
        assertEquals("【B7001】鲜果批发商行", text(detail, R.id.tenant_name_tv))
        val rows = frag<DistributionByShopDetailListFragment>(detail).prePickOrderDetailVOList
        // singleOrNull makes the wait need exactly one line, priced at the wholesale 9.80.
        waitFor("the wholesale price") { rows.singleOrNull()?.distributePrice == "9.80" }
        assertEquals("401", rows[0].assoScItemUnitId)
        // The plan reads 6千克 in both parts of plan_num_tv.
        assertEquals("6千克（6千克）", cell(detail, 0, R.id.plan_num_tv))
        // The add-item entry is hidden for a B-customer.
        assertEquals(View.GONE, root(detail).findViewById<View>(R.id.add_sc_item_tv).visibility)
    }

    @Test
    fun byShopPackageScanLineEditAndSave() {
        val detail = openShopDetail()
        val rows = frag<DistributionByShopDetailListFragment>(detail).prePickOrderDetailVOList
        val apple = rows.first { it.scItemId == "30001" }
        val banana = rows.first { it.scItemId == "30002" }
        assertEquals("9.50", apple.distributePrice)

        banana.inventoryBatchId = null; banana.inventoryBatchCode = null // a line with no batch yet
        scan("PKG0001") // 13 kg of banana, batch B250101 (stock 200)
        // Applying the package fills the line with its 13 kg and puts one package in num2.
        waitFor("package applied") { banana.actualNum == "13" }
        assertEquals("1", banana.num2)
        scan("PKG0001") // the line took the package's batch, so the second one adds
        // The second scan adds another 13 kg, giving 26, and the line now carries batch id 6011.
        waitFor("second package added") { banana.actualNum == "26" && banana.inventoryBatchId == "6011" }
        tap(detail, R.id.filter_ifv) // status filter: only lines already distributed
        val filter = ShadowDialog.getLatestDialog()
        tap(filter.findViewById(R.id.updated_tv))
        tap(filter.findViewById(R.id.confirm_tv))
        // Only the banana line counts as distributed after the scans, so the filter leaves one
        // row; all_tv brings both back.
        assertEquals(1, count(detail, R.id.order_detail_rv))
        tap(detail, R.id.filter_ifv)
        ShadowDialog.getLatestDialog().let { tap(it.findViewById(R.id.all_tv)); tap(it.findViewById(R.id.confirm_tv)) }
        assertEquals(2, count(detail, R.id.order_detail_rv))

        // The apple is tapped by its index in rows, which matches its position on screen while all
        // lines are shown.
        tap(row(detail, R.id.order_detail_rv, rows.indexOf(apple)))
        val modify = next(detail, DistributionDetailModifyActivity::class.java)
        type(modify, R.id.multi_num_et, "2") // 2 箱 × 10 kg
        // 20 = 2 × 10; num_et follows the case count.
        assertEquals("20", text(modify, R.id.num_et))
        tap(modify, R.id.confirm_tv)
        waitFor("line back on the shop list") { apple.actualNum == "20" && apple.num2 == "2" }

        tap(detail, R.id.save_tv)
        val summary = frag<DistributionByShopFragment>(shops).data
        waitFor("saved and the shop list refreshed") {
            // saveNum of 2 on tenant 1002's summary covers the apple and banana lines saved here.
            detail.isFinishing && summary.first { it.shopTenantId == "1002" }.saveNum == "2"
        }
    }

    @Test
    fun addItemThroughPickersThenStockOut() {
        val detail = openShopDetail()
        val rows = frag<DistributionByShopDetailListFragment>(detail).prePickOrderDetailVOList
        scan("PKG0001")
        // The package is scanned first so that the banana line, rows[1], carries a count before an
        // item is added.
        waitFor("package applied") { rows[1].num2 == "1" }

        tap(detail, R.id.add_sc_item_tv)
        val items = next(detail, ScItemSelectActivity::class.java)
        // There are six items before any category filter.
        waitFor("items") { count(items, R.id.sc_item_rv) == 6 }
        tap(items, R.id.category_tv)
        val cats = next(items, CategorySelectActivity::class.java)
        waitFor("category tree") { count(cats, R.id.category_rv) == 2 }
        tap(row(cats, R.id.category_rv, 1).findViewById(R.id.click_ifv)) // 标品 → its leaf 饮料
        assertEquals("已选1个分类", text(cats, R.id.category_count_tv))
        tap(cats, R.id.confirm_tv)
        waitFor("drinks only") { count(items, R.id.sc_item_rv) == 2 }
        tap(row(items, R.id.sc_item_rv, 0)) // 矿泉水550ml
        assertEquals("已选3个商品", text(items, R.id.sc_item_count_tv))
        tap(items, R.id.confirm_tv)

        // Confirming the picker appends the new line as the third row.
        waitFor("item added") { rows.size == 3 }
        val water = rows[2]
        // Latest distribute cost wins over the distribute price; unit by multiDistributeUnitIndex 1.
        assertEquals("1.00", water.cost)
        assertEquals("箱", water.measureUnitName2)

        tap(detail, R.id.stock_out_tv)
        // With no line chosen, stock-out only shows the 请选择出库的明细 toast.
        assertEquals("请选择出库的明细", lastToast())
        // Rows 1 and 2 are chosen, the banana and the water, so the apple line stays behind.
        tap(row(detail, R.id.order_detail_rv, 1).findViewById(R.id.choose_ifv))
        tap(row(detail, R.id.order_detail_rv, 2).findViewById(R.id.choose_ifv))
        tap(detail, R.id.stock_out_tv)
        val summary = frag<DistributionByShopFragment>(shops).data
        waitFor("stocked out; only the apple line is left to pick") {
            detail.isFinishing && summary.first { it.shopTenantId == "1002" }.detailNum == "1"
        }
        check(water.detailId != null) // the added line got its id before the out-stock order
    }
}
