/*
 * Drives distribution by item. From the batch's item list it finds water by bar code, opens its
 * receiver lines, adds shop 1002 through the shop group dialog, edits the first line in cases, and
 * saves. The receiver lines are read from the detail fragment's prePickOrderDetailVOList, the list
 * the screen shows, so waits on its size and fields see what the screen has loaded or changed.
 * After saving, the detail activity must be finishing and the item list's summary for item 30004
 * must show two lines with one saved.
 */
package com.braberia.hdplus.pda.distribution

import android.widget.TextView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.pda.activity.DistributionByScItemActivity
import com.braberia.hdplus.pda.pda.activity.DistributionByScItemDetailListActivity
import com.braberia.hdplus.pda.pda.activity.DistributionDetailModifyActivity
import com.braberia.hdplus.pda.pda.fragment.DistributionByScItemDetailListFragment
import com.braberia.hdplus.pda.pda.fragment.DistributionByScItemFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class DistributionByItemTest : DistributionSupport() {

    @Test
    fun byItemAddShopEditLineAndSave() {
        val items = openList(R.id.distribution_by_sc_item_ll, DistributionByScItemActivity::class.java)
        waitFor("items of the batch") { count(items, R.id.sc_item_rv) == 3 }
        type(items, R.id.search_et, "6901000000056") // 矿泉水550ml by bar code
        assertEquals(1, count(items, R.id.sc_item_rv))
        assertEquals("待分拨数量：2.000", row(items, R.id.sc_item_rv, 0).findViewById<TextView>(R.id.plan_num_tv).text.toString()) // 48 瓶 = 2 箱
        tap(row(items, R.id.sc_item_rv, 0))
        val detail = next(items, DistributionByScItemDetailListActivity::class.java)
        val fragment = frag<DistributionByScItemDetailListFragment>(detail)
        val rows = fragment.prePickOrderDetailVOList
        // The row, its price and scItemVO are awaited together because the later steps use each of
        // them.
        waitFor("one receiver, priced") { rows.size == 1 && rows[0].distributePrice == "1.20" && fragment.scItemVO != null }

        tap(detail, R.id.add_tenant_ll)
        val dialog = ShadowDialog.getLatestDialog()
        waitFor("shop groups") { count(dialog, R.id.shop_group_rv) == 2 }
        tap(row(dialog, R.id.shop_group_rv, 1).findViewById(R.id.group_name_ll)) // 城西片区
        // After the second group is chosen, its shop list holds a single shop.
        assertEquals(1, count(dialog, R.id.shop_rv)) // 城西加盟店
        tap(row(dialog, R.id.shop_rv, 0))
        tap(dialog.findViewById(R.id.confirm_tv))
        waitFor("receiver added") { rows.size == 2 }
        assertEquals("1002", rows[1].receiverId)
        // The added receiver starts with cost 1.00, while the first line's distributePrice is
        // 1.20.
        assertEquals("1.00", rows[1].cost)

        tap(row(detail, R.id.order_detail_rv, 0))
        val modify = next(detail, DistributionDetailModifyActivity::class.java)
        type(modify, R.id.multi_num_et, "2") // 2 箱 × 24 瓶
        // The unit count in num_et follows the typed case count without any further tap.
        assertEquals("48", text(modify, R.id.num_et))
        tap(modify, R.id.confirm_tv)
        // rows is the fragment's live list, so the edited count shows on it once the modify screen
        // has returned.
        waitFor("line back on the item list") { rows[0].actualNum == "48" }

        tap(detail, R.id.confirm_tv)
        val summary = frag<DistributionByScItemFragment>(items).data
        waitFor("saved and the item list refreshed") {
            // Both conditions are needed: finishing alone does not show that the item list was
            // refreshed with 2 lines and 1 saved.
            detail.isFinishing && summary.first { it.scItemId == "30004" }.let { it.detailNum == 2 && it.saveNum == 1 }
        }
    }
}
