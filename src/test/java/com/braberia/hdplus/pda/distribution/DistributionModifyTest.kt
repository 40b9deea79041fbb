/*
 * Robolectric tests of the line editor opened from a shop's distribution detail list. The first
 * test takes the weighed banana line through a refused empty save, a unit change, a batch pick and
 * two gross/tare entries: the first is too large for the batch stock and the second is saved. The
 * second test changes the price rule and the hidden-price right on the shared AppStatics and edits
 * the apple line. It then saves the whole list and reopens the same shop through the shops screen
 * that openShopDetail keeps, to check the stored amounts.
 */
package com.braberia.hdplus.pda.distribution

import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.pda.activity.DistributionByShopDetailListActivity
import com.braberia.hdplus.pda.pda.activity.DistributionDetailModifyActivity
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.fragment.DistributionByShopDetailListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The line edit of 进口香蕉 (weighed, batch B250101 with 200 kg at the centre) for 城西加盟店. */
class DistributionModifyTest : DistributionSupport() {

    @Test
    fun lineEditUnitWeightAndBatchStock() {
        val detail = openShopDetail()
        // Row 1 is kept as an object. The final wait reads this same object, so it only passes if
        // the save updates the row in place.
        val banana = frag<DistributionByShopDetailListFragment>(detail).prePickOrderDetailVOList[1]
        assertEquals("13千克（13千克）", cell(detail, 1, R.id.plan_num_tv)) // the plan, before any save
        tap(row(detail, R.id.order_detail_rv, 1))
        val modify = next(detail, DistributionDetailModifyActivity::class.java)
        assertEquals("箱", text(modify, R.id.unit_name_tv))
        assertEquals("B250101", text(modify, R.id.inventory_batch_tv))
        // Confirming before any quantity is typed is refused with a toast.
        tap(modify, R.id.confirm_tv)
        assertEquals("请输入实分数量", lastToast())

        type(modify, R.id.multi_num_et, "2")
        tap(modify, R.id.unit_ll)
        val units = ShadowDialog.getLatestDialog()
        tap(row(units, R.id.unit_rv, 0)) // 千克
        tap(units.findViewById(R.id.confirm_tv))
        assertEquals("千克", text(modify, R.id.unit_name_tv))
        assertNum("2", modify, R.id.num_et) // 2 箱 became 2 千克

        tap(modify, R.id.inventory_batch_ll)
        val batches = ShadowDialog.getLatestDialog()
        // The batch list fills asynchronously after the dialog opens, so the test waits for its
        // one row before tapping it.
        waitFor("batches at the centre") { count(batches, R.id.inventory_batch_rv) == 1 }
        tap(row(batches, R.id.inventory_batch_rv, 0))
        tap(batches.findViewById(R.id.confirm_tv))
        assertEquals("B250101", text(modify, R.id.inventory_batch_tv))

        // Gross weighed, then the tare: net = gross - tare, in the base unit also the count.
        type(modify, R.id.gross_et, "300.5")
        type(modify, R.id.tare_et, "0.5")
        // 300.5 − 0.5 = 300 kg, which is more than the 200 kg held in batch B250101, so the
        // confirm below is refused.
        assertNum("300", modify, R.id.num_et)
        assertNum("300", modify, R.id.multi_num_et)
        tap(modify, R.id.confirm_tv)
        waitFor("batch stock refused") { lastToast() == "批次有效库存不足" }
        // A refused save keeps the editor open, so the same screen takes the next weight.
        check(!modify.isFinishing)

        // 20.5 − 0.5 = 20 kg fits within the batch, so this confirm goes through and closes the
        // editor.
        type(modify, R.id.gross_et, "20.5")
        assertNum("20", modify, R.id.num_et)
        tap(modify, R.id.confirm_tv)
        // The unit name 千克 appearing on the captured row shows that the edited values have reached
        // the list.
        waitFor("line back on the list") { banana.measureUnitName2 == "千克" }
        // Trailing zeros are stripped, so a value stored as 20.000 still reads as 20.
        assertEquals(listOf("20", "20.5", "0.5"), listOf(banana.actualNum, banana.grossNum, banana.tareNum).map { it!!.toBigDecimal().stripTrailingZeros().toPlainString() })

    }

    @Test
    fun distributePriceRuleAndHiddenPrices() {
        val detail = openShopDetail()
        AppStatics.sCompanySettingsVO!!.prePickStockOutDistributeRule = 2 // send the distribute price
        AppStatics.sUserVO!!.priceRuleSet = setOf(2) // this user may not see distribute prices
        scan("PKG0001") // 13 kg of banana, never edited: its row cost is 4.80, distribute price 5.80
        // Waiting for the banana row's second-unit count to become 1 makes sure the scan is
        // applied before the apple is edited.
        waitFor("package applied") { frag<DistributionByShopDetailListFragment>(detail).prePickOrderDetailVOList[1].num2 == "1" }

        tap(row(detail, R.id.order_detail_rv, 0)) // 红富士苹果: cost 8.00, distribute price 9.50
        val modify = next(detail, DistributionDetailModifyActivity::class.java)
        // Both labels show a dash because of the hidden-price right set above, yet the price saved
        // below is still the distribute price.
        assertEquals("最新配送价：-", text(modify, R.id.distribution_price_tv))
        assertEquals("配送价格：-", text(modify, R.id.cost_tv))
        type(modify, R.id.multi_num_et, "1") // 1 箱 = 10 kg
        tap(modify, R.id.confirm_tv)
        val apple = frag<DistributionByShopDetailListFragment>(detail).prePickOrderDetailVOList[0]
        waitFor("line back") { apple.actualNum == "10" }
        // Under rule 2 the row cost becomes the distribute price 9.50, not the 8.00 cost.
        assertEquals("9.50", apple.cost)

        tap(detail, R.id.save_tv)
        waitFor("saved") { detail.isFinishing }
        // shops is the list screen kept by openShopDetail; reopening the shop loads what was
        // saved.
        tap(row(shops, R.id.tenant_rv, 0))
        val again = next(shops, DistributionByShopDetailListActivity::class.java)
        val saved = frag<DistributionByShopDetailListFragment>(again).prePickOrderDetailVOList
        waitFor("saved amounts at the distribute price") {
            // 10 × 9.50 = 95.00 for the apple and 13 × 5.80 = 75.40 for the banana, which was
            // never edited but is still priced at its distribute price.
            saved.map { it.actualAmount } == listOf("95.00", "75.40")
        }
    }
}
