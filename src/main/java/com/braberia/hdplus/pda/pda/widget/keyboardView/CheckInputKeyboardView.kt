package com.braberia.hdplus.pda.pda.widget.keyboardView

import android.content.Context
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet

/**
 * The count keypad of the check input dialog; CheckInputKeyboardUtil sets its keyboard and
 * handles its keys.
 */
class CheckInputKeyboardView(context: Context, attrs: AttributeSet?) : KeyboardView(context, attrs)
