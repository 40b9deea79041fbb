package com.braberia.hdplus.pda.common.util

import android.os.SystemClock

object FastClickUtils {
    private const val MIN_CLICK_DELAY_TIME = 500L

    private var lastClickTime = 0L

    /**
     * True when called again within 500 ms of the last accepted click; only an accepted click
     * restarts the interval.
     */
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true
        }
        lastClickTime = now
        return false
    }
}
