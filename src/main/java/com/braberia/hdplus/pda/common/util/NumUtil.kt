package com.braberia.hdplus.pda.common.util

object NumUtil {
    /**
     * Null or unparseable text gives 0.
     */
    fun parseLong(s: String?): Long {
        return s?.trim()?.toLongOrNull() ?: 0L
    }
}
