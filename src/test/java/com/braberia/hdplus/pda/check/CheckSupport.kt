package com.braberia.hdplus.pda.check

import android.app.Dialog
import android.inputmethodservice.KeyboardView
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.MainApplication
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.TestBase
import com.braberia.hdplus.pda.common.retrofit.RetrofitHelper
import com.braberia.hdplus.pda.pda.activity.CheckOrderActivity
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Opens the check screens from the main screen, drives them as a user would, reads the back end. */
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
        waitFor(T::class.java.simpleName) { screen is T && screen.isResumed }
        return screen as T
    }

    fun view(id: Int): View = screen.requireView().findViewById(id)
    fun text(id: Int) = (view(id) as TextView).text.toString()
    fun rows(id: Int) = (view(id) as RecyclerView).adapter!!.itemCount
    fun tap(id: Int) = tap(view(id))

    /** Taps row [pos] of list [rv], laid out first as on a screen. */
    fun tapRow(rv: RecyclerView, pos: Int) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 4000)
        tap(rv.findViewHolderForAdapterPosition(pos)!!.itemView)
    }
    fun tapRow(id: Int, pos: Int) = tapRow(view(id) as RecyclerView, pos)

    /** Waits for a dialog of type [T] to be in front. */
    inline fun <reified T : Dialog> awaitDialog(): T {
        waitFor(T::class.java.simpleName) { (ShadowDialog.getLatestDialog() as? T)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as T
    }
    fun Dialog.tap(id: Int) = tap(findViewById<View>(id))

    /** Presses keys on the count dialog's keypad (digits as characters, '+' for add, '=' for done). */
    fun Dialog.keys(keys: String) {
        val kv = findViewById<KeyboardView>(R.id.check_input_keyboard_view)
        val l = KeyboardView::class.java.getDeclaredMethod("getOnKeyboardActionListener")
            .apply { isAccessible = true }.invoke(kv) as KeyboardView.OnKeyboardActionListener
        for (c in keys) {
            val code = when (c) { '+' -> -100; '=' -> -4; '<' -> -5; else -> c.code }
            l.onKey(code, intArrayOf(code))
        }
        waitFor { true }
    }

    /** The hardware barcode reader reads [code]. */
    fun scan(code: String) {
        check(MainApplication.instance.barcodeReader!!.deliver(code)) { "reader not claimed" }
        waitFor { true }
    }

    private val api get() = RetrofitHelper.getInstance().API()
    fun order(id: String) = api.getCheckOrder(id).blockingFirst().data!!
    fun details(orderId: String): List<CheckOrderDetailVO> = api.queryCheckOrderDetailByOrderIdPaged(
        mapOf("orderId" to orderId, "pageNum" to "0", "pageSize" to "100")).blockingFirst().data!!.dataList!!
}
