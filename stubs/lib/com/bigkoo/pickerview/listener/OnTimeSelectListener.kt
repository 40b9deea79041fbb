// Stand-in for Android-PickerView's OnTimeSelectListener: called with the date the user confirmed.
package com.bigkoo.pickerview.listener

import android.view.View
import java.util.Date

fun interface OnTimeSelectListener {
    fun onTimeSelect(date: Date, v: View?)
}
