// Stand-in for Android-PickerView's TimePickerBuilder. The library's wheel picker is replaced by
// the framework's date picker (see TimePickerView); the title is shown, text sizes are accepted and
// left to the framework dialog, and the picker is always a dialog.
package com.bigkoo.pickerview.builder

import android.content.Context
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView

class TimePickerBuilder(
    private val context: Context?,
    private val listener: OnTimeSelectListener
) {
    private var title: String? = null

    fun isDialog(isDialog: Boolean) = this
    fun setTitleText(text: String?) = apply { title = text }
    fun setTitleSize(size: Int) = this
    fun setContentTextSize(size: Int) = this

    fun build() = TimePickerView(checkNotNull(context) { "no context" }, title, listener)
}
