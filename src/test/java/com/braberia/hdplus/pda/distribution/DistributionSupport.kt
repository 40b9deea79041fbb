package com.braberia.hdplus.pda.distribution

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.TestBase
import com.braberia.hdplus.pda.pda.activity.DistributionByShopActivity
import com.braberia.hdplus.pda.pda.activity.DistributionByShopDetailListActivity
import com.braberia.hdplus.pda.pda.activity.DistributionTypeSelectActivity
import com.braberia.hdplus.pda.pda.activity.MainActivity
import com.braberia.hdplus.pda.pda.activity.PickBatchActivity
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.fragment.DistributionByShopDetailListFragment
import org.robolectric.Robolectric
import java.math.BigDecimal

/** Opens the distribution screens from the main screen of the distribution centre 1003. */
abstract class DistributionSupport : TestBase() {


    fun openTypeSelect(): DistributionTypeSelectActivity {
        login()
        // The user works at the distribution centre, the only shop type that shows 分拨出库.
        AppStatics.sShopVO = AppStatics.sShopVOList!!.first { it.tenantId == "1003" }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(main, R.id.func_distribution_ll)
        return next(main, DistributionTypeSelectActivity::class.java)
    }

    /** Type [typeId] → pick batch [batch] (0 早班配送, 1 晚班配送; demandBatch is on) → the list screen [cls]. */
    fun <T : Activity> openList(typeId: Int, cls: Class<T>, batch: Int = 0): T {
        val typeSelect = openTypeSelect()
        tap(typeSelect, typeId)
        val pick = next(typeSelect, PickBatchActivity::class.java)
        waitFor("batches") { count(pick, R.id.batch_rv) == 2 }
        tap(row(pick, R.id.batch_rv, batch))
        return next(pick, cls)
    }

    lateinit var shops: DistributionByShopActivity

    /** By shop → the detail list of 城西加盟店 (S1002), loaded and priced. */
    fun openShopDetail(): DistributionByShopDetailListActivity {
        shops = openList(R.id.distribution_by_shop_ll, DistributionByShopActivity::class.java)
        waitFor("shops") { count(shops, R.id.tenant_rv) == 2 }
        type(shops, R.id.search_et, "S1002")
        tap(row(shops, R.id.tenant_rv, 0))
        val detail = next(shops, DistributionByShopDetailListActivity::class.java)
        val rows = frag<DistributionByShopDetailListFragment>(detail).prePickOrderDetailVOList
        waitFor("priced rows") { rows.size == 2 && rows.all { it.distributePrice != null } }
        return detail
    }

    inline fun <reified T : Fragment> frag(a: Activity): T =
        (a as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().first()

    fun count(a: Any, id: Int) = root(a).findViewById<RecyclerView>(id).adapter!!.itemCount

    /** Row [pos] of list [id], laid out first as the screen would be. */
    fun row(a: Any, id: Int, pos: Int): View {
        val rv = root(a).findViewById<RecyclerView>(id)
        lay(rv)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** Text [id] of row [pos] of the detail list. */
    fun cell(a: Any, pos: Int, id: Int) = row(a, R.id.order_detail_rv, pos).findViewById<TextView>(id).text.toString()

    /** The number shown in [id] equals [expected], whatever its scale. */
    fun assertNum(expected: String, a: Any, id: Int) = check(BigDecimal(expected).compareTo(BigDecimal(text(a, id))) == 0) { text(a, id) }
}
