package com.braberia.hdplus.pda.common.util

import android.view.KeyEvent

/**
 * Reads a keyboard-wedge scanner: characters are gathered on key down and ENTER ends the code.
 */
class ScanKeyManager(private val listener: OnScanValueListener) {

    private val buffer = StringBuilder()

    fun analysisKeyEvent(event: KeyEvent) {
        if (event.action != KeyEvent.ACTION_DOWN) {
            return
        }
        if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
            if (buffer.isNotEmpty()) {
                listener.onScanValue(buffer.toString())
            }
            buffer.setLength(0)
        } else if (event.unicodeChar != 0) {
            buffer.append(event.unicodeChar.toChar())
        }
    }

    interface OnScanValueListener {
        fun onScanValue(barcode: String)
    }
}
