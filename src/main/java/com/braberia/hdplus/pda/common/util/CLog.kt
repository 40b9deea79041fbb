/*
 * Sends every message to Logcat at error level under the tag CLog.
 */
package com.braberia.hdplus.pda.common.util

import android.util.Log

object CLog {
    private const val TAG = "CLog"

    fun e(msg: String?) {
        Log.e(TAG, msg ?: "null")
    }
}
