// Stand-in for Android-PickerView's TimePickerView, handing the work to the framework's
// android.app.DatePickerDialog. setDate presets the day; on OK the listener gets the chosen day
// with the time of day of the preset calendar (now, if none was set).
package com.bigkoo.pickerview.view

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.util.Calendar

class TimePickerView(context: Context, title: String?, listener: OnTimeSelectListener) {
    private var preset: Calendar = Calendar.getInstance()

    private val picker = DatePickerDialog(
        context,
        { view, year, month, day ->
            val chosen = preset.clone() as Calendar
            chosen.set(year, month, day)
            listener.onTimeSelect(chosen.time, view)
        },
        preset.get(Calendar.YEAR), preset.get(Calendar.MONTH), preset.get(Calendar.DAY_OF_MONTH)
    ).apply { if (title != null) setTitle(title) }

    val dialog: Dialog get() = picker

    fun setDate(date: Calendar?) {
        preset = (date ?: Calendar.getInstance()).clone() as Calendar
        picker.updateDate(preset.get(Calendar.YEAR), preset.get(Calendar.MONTH), preset.get(Calendar.DAY_OF_MONTH))
    }

    fun show() = picker.show()
}
