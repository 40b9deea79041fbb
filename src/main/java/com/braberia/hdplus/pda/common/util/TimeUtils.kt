package com.braberia.hdplus.pda.common.util

import com.braberia.hdplus.pda.common.ktExtension.format2String
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object TimeUtils {
    /**
     * Millisecond text to a date string; null or unparseable text gives "".
     */
    fun timeStamp2String(ms: String?, format: String = "yyyy-MM-dd HH:mm:ss"): String {
        val time = ms?.trim()?.toLongOrNull() ?: return ""
        return SimpleDateFormat(format).format(Date(time))
    }

    /**
     * 00:00:00.000 of the day, as millisecond text; a null date means today.
     */
    fun getDayStartTime(d: Date?): String {
        return dayStart(d).timeInMillis.toString()
    }

    /**
     * 23:59:59.999 of the day, as millisecond text; a null date means today.
     */
    fun getDayEndTime(d: Date?): String {
        return dayStart(d).apply {
            add(Calendar.DAY_OF_MONTH, 1)
            add(Calendar.MILLISECOND, -1)
        }.timeInMillis.toString()
    }

    /**
     * 00:00:00.000 of the following day, as millisecond text; a null date means today.
     */
    fun getNextDayStartTime(d: Date?): String {
        return dayStart(d).apply { add(Calendar.DAY_OF_MONTH, 1) }.timeInMillis.toString()
    }

    fun date2String(d: Date?, format: String): String {
        return d.format2String(format)
    }

    /**
     * Null or unparseable text gives null.
     */
    fun string2Date(s: String?, format: String): Date? {
        if (s.isNullOrEmpty()) {
            return null
        }
        return try {
            SimpleDateFormat(format).parse(s)
        } catch (e: Exception) {
            null
        }
    }

    private fun dayStart(d: Date?): Calendar {
        return Calendar.getInstance().apply {
            time = d ?: Date()
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }
}
