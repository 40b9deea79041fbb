package com.braberia.hdplus.pda.check

import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.TestBase
import com.braberia.hdplus.pda.pda.activity.CheckOrderActivity
import org.robolectric.RuntimeEnvironment

/** Opens the check screens from the main screen, and reads what they show. */
abstract class CheckSupport : TestBase() {
    lateinit var act: CheckOrderActivity

    fun openCheck(temp: Boolean = false): CheckOrderActivity {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "pda-test-device")
        val main = login()
        tap(main, if (temp) R.id.func_temp_check_ll else R.id.func_check_ll)
        act = next(main, CheckOrderActivity::class.java)
        return act
    }

    /** The screen in front inside the navigation host. */
    val screen: Fragment
        get() = act.supportFragmentManager.findFragmentById(R.id.check_order_navigation)!!
            .childFragmentManager.primaryNavigationFragment!!

    inline fun <reified T : Fragment> awaitScreen(): T {
        waitFor("${T::class.simpleName}") { screen is T && screen.view != null }
        return screen as T
    }

    fun view(id: Int): View = screen.requireView().findViewById(id)
    fun text(id: Int) = (view(id) as TextView).text.toString()
    fun rows(id: Int) = (view(id) as RecyclerView).adapter!!.itemCount

    /** Taps row [pos] of the list [id], laid out first as a screen would be. */
    fun tapRow(id: Int, pos: Int) {
        val rv = view(id) as RecyclerView
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 4000)
        tap(rv.findViewHolderForAdapterPosition(pos)!!.itemView)
    }
}
