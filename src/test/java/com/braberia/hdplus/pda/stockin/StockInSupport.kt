package com.braberia.hdplus.pda.stockin

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.TestBase
import com.braberia.hdplus.pda.common.rxbus.LiveDataBus
import com.braberia.hdplus.pda.pda.activity.MainActivity
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Helpers for the stock-in and inventory screens. */
abstract class StockInSupport : TestBase() {

    fun enter(): MainActivity = login()

    fun rv(a: Activity, id: Int): RecyclerView = a.findViewById<RecyclerView>(id).also { lay(it) }

    /** Lays a view out as a tall screen would, so every row and header exists. */
    fun lay(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 480, 6000)
    }

    fun rowText(rv: RecyclerView, pos: Int, id: Int): String {
        lay(rv)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<TextView>(id).text.toString()
    }

    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** Types into a field that has the focus, as a user would (the watchers follow the focus). */
    fun enterText(a: Activity, id: Int, s: String) = a.findViewById<EditText>(id).run { requestFocus(); setText(s) }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun tapIn(d: Dialog, id: Int) = tap(d.findViewById<View>(id))

    /** Like [next], but hands back the controller so the screen can be closed as Back would. */
    fun <T : Activity> nextCtl(from: Activity, cls: Class<T>): ActivityController<T> {
        var started: Intent? = null
        waitFor("${cls.simpleName} to start") {
            started = shadowOf(from).nextStartedActivity ?: started
            started?.component?.className == cls.name
        }
        return Robolectric.buildActivity(cls, started).setup()
    }

    fun <T : Activity> close(c: ActivityController<T>) {
        c.pause().stop().destroy()
        waitFor { true }
    }
}
