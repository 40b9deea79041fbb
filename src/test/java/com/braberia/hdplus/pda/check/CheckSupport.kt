/*
 * Gives the check tests a small driver on top of TestBase. openCheck logs in, taps the check or
 * temporary check entry on the main screen, and keeps the opened CheckOrderActivity in act, which
 * every screen helper reads through screen. The view, text, rows and tap helpers resolve ids
 * against the fragment in front of the navigation host, so they must run after awaitScreen has
 * seen the wanted fragment resumed. The dialog helpers reach the count dialog's keypad and unit
 * popup by reflection. order, details and inputs query the back end through the app's Retrofit API
 * so tests can check what was saved.
 */
package com.braberia.hdplus.pda.check

import android.app.Dialog
import android.inputmethodservice.KeyboardView
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.TestBase
import com.braberia.hdplus.pda.common.retrofit.RetrofitHelper
import com.braberia.hdplus.pda.pda.activity.CheckOrderActivity
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderInputDetailVO
import com.braberia.hdplus.pda.pda.dialog.CheckInputDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Opens the check screens from the main screen, drives them as a user would, reads the back end. */
abstract class CheckSupport : TestBase() {
    /**
     * Set by openCheck; reading it before then throws because it is lateinit.
     */
    lateinit var act: CheckOrderActivity

    /**
     * temp chooses the temporary check entry instead of the normal one; both are expected to open
     * a CheckOrderActivity from the main screen.
     */
    fun openCheck(temp: Boolean = false) {
        val main = login()
        tap(main, if (temp) R.id.func_temp_check_ll else R.id.func_check_ll)
        act = next(main, CheckOrderActivity::class.java)
    }

    /** The screen in front inside the navigation host. */
    val screen: Fragment
        get() = act.supportFragmentManager.findFragmentById(R.id.check_order_navigation)!!
            .childFragmentManager.primaryNavigationFragment!!

    inline fun <reified T : Fragment> awaitScreen(): T {
        // Both checks are needed: the host can already hold the new fragment as primary before it
        // is resumed, so waiting on the type alone could return a screen still being set up.
        waitFor(T::class.java.simpleName) { screen is T && screen.isResumed }
        return screen as T
    }

    fun view(id: Int): View = screen.requireView().findViewById(id)
    fun text(id: Int) = (view(id) as TextView).text.toString()
    /**
     * This is the adapter's item count, not the visible children, so rows that are not laid out
     * yet still count.
     */
    fun rows(id: Int) = (view(id) as RecyclerView).adapter!!.itemCount
    fun tap(id: Int) = tap(view(id))
    fun tapRow(id: Int, pos: Int) = tapRow(view(id) as RecyclerView, pos)
    /**
     * Advances the main looper's clock by the given seconds and runs delayed posts that fall due;
     * tests use it to get past time-based pauses such as the 3-second scan pause.
     */
    fun idle(seconds: Long) = shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Waits for a dialog of type [T] to be in front. */
    inline fun <reified T : Dialog> awaitDialog(): T {
        // The latest dialog may still be an earlier one, so the cast is safe-called and the wait
        // goes on until a showing dialog of type T is the latest.
        waitFor(T::class.java.simpleName) { (ShadowDialog.getLatestDialog() as? T)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as T
    }

    /** Opens the count dialog's unit list and picks row [pos]. */
    fun CheckInputDialog.pickUnit(pos: Int) {
        tap(R.id.item_unit_cl)
        // popupWindow is a private field of CheckInputDialog read by reflection; renaming it there
        // makes this helper throw NoSuchFieldException.
        val popup = CheckInputDialog::class.java.getDeclaredField("popupWindow")
            .apply { isAccessible = true }.get(this) as PopupWindow
        tapRow(popup.contentView.findViewById<RecyclerView>(R.id.recycler_view), pos)
    }

    /** Presses keys on the count dialog's keypad: digits, '+' for add, '=' for done. */
    fun Dialog.keys(keys: String) {
        val kv = findViewById<KeyboardView>(R.id.check_input_keyboard_view)
        // The listener comes from KeyboardView's non-public getOnKeyboardActionListener, and keys
        // are sent to it directly instead of by touches on the keyboard.
        val l = KeyboardView::class.java.getDeclaredMethod("getOnKeyboardActionListener")
            .apply { isAccessible = true }.invoke(kv) as KeyboardView.OnKeyboardActionListener
        for (c in keys) {
            // '=' maps to -4, the platform's Keyboard.KEYCODE_DONE, and '+' maps to -100; other
            // characters go as their char code, so "12+3=" sends 1, 2, add, 3, done.
            val code = when (c) { '+' -> -100; '=' -> -4; else -> c.code }
            l.onKey(code, intArrayOf(code))
        }
        // An always-true condition makes this a single pass through waitFor rather than a wait for
        // some state.
        waitFor { true }
    }

    /** Types [text] in the search box and presses the keyboard's search key. */
    fun search(text: String) {
        // One second of looper time passes first; then setText and IME_ACTION_SEARCH start the
        // screen's search as the keyboard's search key would.
        idle(1)
        (view(R.id.search_et) as EditText).apply { setText(text); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        waitFor { true }
    }

    /** Taps the swipe menu item [label] of row [pos] in the swipe list [id]. */
    fun swipeMenu(id: Int, pos: Int, label: String) {
        val rv = view(id) as RecyclerView
        // findViewHolderForAdapterPosition only finds laid-out rows, so the list is laid out
        // first.
        lay(rv)
        // Depth-first search of the row's view tree for the first TextView whose text equals
        // label.
        fun find(v: View): View? = if (v is TextView && v.text == label) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The tap goes to the label's parent; a row without a view holder or a label that is not
        // found fails with a null-pointer exception.
        tap(find(rv.findViewHolderForAdapterPosition(pos)!!.itemView)!!.parent as View)
    }

    private val api get() = RetrofitHelper.getInstance().API()
    /**
     * blockingFirst waits for the first emission of the API call; the !! turns a response without
     * data into a test failure.
     */
    fun order(id: String) = api.getCheckOrder(id).blockingFirst().data!!
    /**
     * Only page 0 is fetched, with a page size of 100.
     */
    fun details(orderId: String): List<CheckOrderDetailVO> = api.queryCheckOrderDetailByOrderIdPaged(
        mapOf("orderId" to orderId, "pageNum" to "0", "pageSize" to "100")).blockingFirst().data!!.dataList!!
    /**
     * The same paging is used here, sent as a JSON body with the order id in orderIdSet.
     */
    fun inputs(orderId: String): List<CheckOrderInputDetailVO> = api.queryCheckOrderInputDetailPaged(
        "{\"orderIdSet\":[\"$orderId\"],\"pageNum\":0,\"pageSize\":100}".toRequestBody("application/json".toMediaType())
    ).blockingFirst().data!!.dataList!!
}
