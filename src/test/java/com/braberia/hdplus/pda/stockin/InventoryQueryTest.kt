/*
 * Robolectric test of the inventory query screen, where the filters accumulate. The category, the
 * shop, the zero-stock switch and finally one item are chosen in turn. After each step the test
 * waits for the row count and, where shown, the total in sum_num_tv, so every expected number
 * depends on the choices before it. Sorting is checked by tapping the quantity header twice.
 */
package com.braberia.hdplus.pda.stockin

import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.pda.activity.CategorySelectActivity
import com.braberia.hdplus.pda.pda.activity.InventoryQueryActivity
import com.braberia.hdplus.pda.pda.activity.ScItemSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class InventoryQueryTest : StockInSupport() {

    /** Stock of every shop, then by category, shop group and shop, zero stock, sort and item. */
    @Test
    fun queryFiltersSortsAndTotals() {
        val main = login()
        tap(main, R.id.func_inventory_query_ll)
        val a = next(main, InventoryQueryActivity::class.java)
        val list = rv(a, R.id.item_rv)
        // zero stock is left out by default (operator 6 "!=", number 0)
        waitFor("all shops") { list.adapter!!.itemCount == 6 && text(a, R.id.sum_num_tv) == "2714" }

        tap(a, R.id.category_select_ll)
        // The picker is held by its controller so that close can pause, stop and destroy it, after
        // which the query screen shows the chosen category.
        val cat = nextCtl(a, CategorySelectActivity::class.java)
        val cats = rv(cat.get(), R.id.category_rv)
        waitFor("categories") { cats.adapter!!.itemCount == 2 }
        // The tap lands on the name view inside the row, not on the row itself.
        tap(cats.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.category_name_tv)) // 标品
        tap(cat.get(), R.id.confirm_tv)
        close(cat)
        // With only 标品 chosen, the list drops from 6 rows to 2 and the total from 2714 to 1404.
        waitFor("drinks") { list.adapter!!.itemCount == 2 && text(a, R.id.sum_num_tv) == "1404" }
        assertEquals("1个分类", text(a, R.id.category_select_tv))

        // the shop dialog's groups come from queryShopGroup: the first root's children
        tap(a, R.id.shop_select_ll)
        val d = dialog()
        val groups = d.findViewById<RecyclerView>(R.id.shop_group_rv)
        waitFor("groups") { groups.adapter!!.itemCount == 2 }
        lay(groups)
        // Choosing the second group narrows the shop list to its single shop.
        tap(groups.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.group_name_ll)) // 城西片区
        val shops = d.findViewById<RecyclerView>(R.id.shop_rv)
        assertEquals(1, shops.adapter!!.itemCount)
        tapRow(shops, 0)
        d.tap(R.id.confirm_tv)
        assertEquals("1家机构", text(a, R.id.shop_select_tv))
        // Shop 1002 alone holds one item with nonzero stock, 48 units.
        waitFor("shop 1002") { list.adapter!!.itemCount == 1 && text(a, R.id.sum_num_tv) == "48" }

        tap(a, R.id.exclude_zero_ll)
        // With the switch off, that shop's item with zero stock is listed again, which gives two
        // rows.
        waitFor("zero stock kept") { list.adapter!!.itemCount == 2 }
        tap(a, R.id.num_header_tv)
        // The first header tap sorts ascending, so the zero row comes first; the second tap
        // reverses the order.
        waitFor("ascending") { rowText(list, 0, R.id.inventory_num_tv) == "0" }
        tap(a, R.id.num_header_tv)
        waitFor("descending") { rowText(list, 0, R.id.inventory_num_tv) == "48" }

        tap(a, R.id.select_item_tv)
        val items = nextCtl(a, ScItemSelectActivity::class.java)
        val itemRv = rv(items.get(), R.id.sc_item_rv)
        // The item picker lists six items, more than the two rows on screen.
        waitFor("items") { itemRv.adapter!!.itemCount == 6 }
        tapRow(itemRv, 3) // 矿泉水550ml
        tap(items.get(), R.id.confirm_tv)
        close(items)
        waitFor("one item") { list.adapter!!.itemCount == 1 && rowText(list, 0, R.id.item_name_tv) == "矿泉水550ml" }
    }
}
