/*
 * Drives a custom on-screen KeyboardView that edits an EditText as one number or as an addition of
 * two numbers. Key presses fill three builders: the first operand, an optional plus sign and the
 * second operand. After each key the TextView shows the bracketed expression and the EditText
 * receives both operands combined by the add extension. Text already in the EditText at
 * construction is kept as initValue; the delete and plus keys build on it, while typing a digit or
 * pressing clear discards it.
 */
package com.braberia.hdplus.pda.pda.keyboard

import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.ktExtension.add

class CheckInputKeyboardUtil (
    private val keyboardView: KeyboardView,
    private val editText: EditText,
    private val inputTextView: TextView,
) {
    private val value1 = StringBuilder()
    private val value2 = StringBuilder()
    private val operator = StringBuilder()
    /**
     * Starting text of the EditText, captured in the second init block and reset by the clear key
     * or by a digit typed before value1 has content.
     */
    private var initValue = ""

    init {
        // TYPE_NULL keeps the system input method from treating the field as text input, so entry
        // goes through this keyboard.
        editText.inputType = InputType.TYPE_NULL
    }

    /**
     * Property initializers and init blocks run in declaration order, so k1 and listener already
     * exist when the second init block installs them.
     */
    private val k1 = Keyboard(editText.context, R.xml.check_input_keyboard)
    private val listener: KeyboardView.OnKeyboardActionListener =
        object : KeyboardView.OnKeyboardActionListener {

            override fun onPress(primaryCode: Int) {

            }

            override fun onRelease(primaryCode: Int) {}

            override fun onKey(primaryCode: Int, keyCodes: IntArray) {
                // Deletes from the end of the expression backwards. When all three builders are
                // empty, delete puts initValue back into value1, and while value1 equals initValue
                // delete does nothing, so the starting text cannot be erased one character at a
                // time.
                if (primaryCode == Keyboard.KEYCODE_DELETE) {
                    /**
                     * 优先删除运算值2
                     * 其次删除运算符
                     * 再删除运算值1
                     */
                    if (value2.isNotEmpty()) {
                        value2.deleteCharAt(value2.length - 1)
                    } else if (operator.isNotEmpty()) {
                        operator.deleteCharAt(operator.length - 1)
                    } else if (value1.isNotEmpty()) {
                        //避免输入框中存在初始值 初始值拼接的数据不允许删除
                        if (initValue.isNotEmpty() && value1.toString() == initValue) {
                            // Returning here also skips the display refresh at the end of onKey.
                            return
                        } else {
                            value1.deleteCharAt(value1.length - 1)
                        }
                    } else {
                        value1.append(initValue)
                    }
                } else if (primaryCode == Keyboard.KEYCODE_DONE) {
                    // Done is forwarded to the field's editor action so the field's editor action
                    // listener can react; the display refresh below still runs.
                    editText.onEditorAction(EditorInfo.IME_ACTION_DONE)
                } else if (primaryCode == editText.context.resources.getInteger(R.integer.keycode_add)) {
                    // Only one plus is accepted and further presses change nothing. With no first
                    // operand yet it starts from 0 when the field is empty and from initValue
                    // otherwise, and a trailing dot is dropped, so 12. becomes 12+.
                    if (operator.isEmpty()) {
                        if (value1.isEmpty()) {
                            if (editText.text.isEmpty()) {
                                value1.append("0")
                            } else {
                                value1.append(initValue)
                            }
                        } else {
                            if (value1.last() == '.') {
                                value1.deleteCharAt(value1.length - 1)
                            }
                        }
                        operator.append("+")
                    }
                } else if (primaryCode == editText.context.resources.getInteger(R.integer.keycode_clear)) {
                    // Clear also wipes initValue, so a later delete on empty builders has nothing
                    // to restore.
                    value1.clear()
                    value2.clear()
                    operator.clear()
                    initValue = ""
                } else {
                    // A digit typed before any edit replaces the starting text instead of
                    // extending it, because initValue is dropped here.
                    if (value1.isEmpty() && initValue.isNotEmpty()) {
                        initValue = ""
                    }
                    if (operator.isEmpty()) {
                        handleInput(value1, primaryCode)
                    } else {
                        handleInput(value2, primaryCode)
                    }
                }
                // Example: value1 12, operator +, value2 3.5 shows (12+3.5) and sets the field to
                // the add extension's result for 12 and 3.5; with no first operand both views are
                // emptied.
                if (value1.isNotEmpty()) {
                    inputTextView.text = "($value1$operator$value2)"
                    editText.setText(value1.toString().add(value2.toString()))
                } else {
                    inputTextView.text = ""
                    editText.text.clear()
                }
            }

            override fun onText(text: CharSequence) {}

            override fun swipeLeft() {

            }

            override fun swipeRight() {

            }

            override fun swipeUp() {

            }

            override fun swipeDown() {}
        }

    init {
        keyboardView.setOnKeyboardActionListener(listener)
        keyboardView.keyboard = k1
        keyboardView.isEnabled = true
        keyboardView.isPreviewEnabled = false
        inputTextView.text = ""
        initValue = editText.text.toString()
    }

    fun showKeyboard() {
        val visibility = keyboardView.visibility
        if (visibility == View.INVISIBLE || visibility == View.GONE) {
            keyboardView.visibility = View.VISIBLE
        }
    }

    /**
     * GONE also frees the keyboard's layout space; both methods change visibility only when it
     * differs from the target.
     */
    fun hideKeyboard() {
        val visibility = keyboardView.visibility
        if (visibility == View.VISIBLE || visibility == View.INVISIBLE) {
            keyboardView.visibility = View.GONE
        }
    }

    /**
     * Appends one key to the given operand. It rejects a zero when the operand is already exactly
     * 0, and rejects a dot when the operand is empty or already contains a dot.
     */
    private fun handleInput(inputValue: StringBuilder, primaryCode: Int) {
        val code = primaryCode.toChar()
        when (primaryCode) {
            '0'.code -> {
                if (inputValue.toString() == "0") return
            }

            '.'.code -> {
                if (inputValue.toString().isEmpty()) return
                if (inputValue.toString().contains(".")) return
            }
        }

        // 小数点后最多保留两位
        if (inputValue.contains(".")) {
            // Allows at most two decimals: for 1.2 the length 3 minus dot index 1 gives 2, so
            // another digit is appended; for 1.25 it gives 3, so further keys are ignored.
            if (inputValue.length - inputValue.indexOf(".") > 2) return
        }
        //添加最新的输入
        inputValue.append(code)
    }
}
