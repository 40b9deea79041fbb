package com.braberia.hdplus.pda

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.braberia.hdplus.pda.MainApplication
import com.braberia.hdplus.pda.common.retrofit.RetrofitHelper
import com.braberia.hdplus.pda.common.rxbus.LiveDataBus
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.pda.activity.LoginActivity
import com.braberia.hdplus.pda.pda.activity.MainActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendServer
import java.time.Duration

/**
 * Each test gets a fresh back-end stand-in on a free loopback port, with the app pointed at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class TestBase {
    lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer.start(0)
        RetrofitHelper.baseUrl = server.baseUrl
        // A device has an ANDROID_ID; the login's equipment key is made from it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver,
            Settings.Secure.ANDROID_ID, "pda-test-device")
        // Screens of earlier tests are never destroyed: their bus observers must not hear this one.
        (LiveDataBus::class.java.getDeclaredField("bus").apply { isAccessible = true }
            .get(LiveDataBus.get()) as MutableMap<*, *>).clear()
        // FileProvider keeps the roots of the first test's app folders.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        // The guard's last click lives on across tests, whose clocks start afresh.
        FastClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }
            .setLong(FastClickUtils, 0L)
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper until [done] holds; network answers arrive from other threads. */
    fun waitFor(what: String = "condition", timeoutMs: Long = 8000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** A user's tap: the clock moves on first, so the fast-click guard lets it through. */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun tap(activity: Activity, id: Int) = tap(activity.findViewById<View>(id))

    fun type(activity: Activity, id: Int, text: String) =
        activity.findViewById<EditText>(id).setText(text)

    /** Waits for [from] to start an activity of [cls] and starts it as the system would. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T = nextCtl(from, cls).get()

    /** Like [next], but hands back the controller so the screen can be closed as Back would. */
    fun <T : Activity> nextCtl(from: Activity, cls: Class<T>): ActivityController<T> {
        var started: Intent? = null
        waitFor("${cls.simpleName} to start") {
            started = shadowOf(from).nextStartedActivity ?: started
            started?.component?.className == cls.name
        }
        return Robolectric.buildActivity(cls, started).setup()
    }

    /** Lays a view out as a tall screen would, so every row and header exists. */
    fun lay(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 480, 6000)
    }

    /** Taps row [position] of a RecyclerView, laying it out first as the screen would. */
    fun tapRow(rv: RecyclerView, position: Int) {
        lay(rv)
        tap(rv.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    fun Dialog.tap(id: Int) = tap(findViewById<View>(id))

    /** The window of an activity or a dialog. */
    fun root(a: Any): View = if (a is Activity) a.window.decorView else (a as Dialog).window!!.decorView

    fun text(a: Any, id: Int) = root(a).findViewById<TextView>(id).text.toString()

    /** The hardware barcode reader reads [code]. */
    fun scan(code: String) {
        check(MainApplication.instance.barcodeReader!!.deliver(code)) { "reader not claimed" }
        waitFor { true }
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Logs in through the login screen as a user would, and returns the main screen. */
    fun login(phone: String = "13800000001", password: String = "123456"): MainActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        type(login, R.id.account_et, phone)
        type(login, R.id.password_et, password)
        tap(login, R.id.login_tv)
        return next(login, MainActivity::class.java)
    }
}
