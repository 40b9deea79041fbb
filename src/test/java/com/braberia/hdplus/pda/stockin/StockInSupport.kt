package com.braberia.hdplus.pda.stockin

import android.app.Activity
import android.app.Dialog
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.TestBase
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Helpers for the stock-in and inventory screens. */
abstract class StockInSupport : TestBase() {

    fun rv(a: Activity, id: Int): RecyclerView = a.findViewById<RecyclerView>(id).also { lay(it) }

    fun rowText(rv: RecyclerView, pos: Int, id: Int): String {
        lay(rv)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<TextView>(id).text.toString()
    }

    /** Types into a field that has the focus, as a user would (the watchers follow the focus). */
    fun enterText(a: Activity, id: Int, s: String) = a.findViewById<EditText>(id).run { requestFocus(); setText(s) }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun <T : Activity> close(c: ActivityController<T>) {
        c.pause().stop().destroy()
        waitFor { true }
    }
}
