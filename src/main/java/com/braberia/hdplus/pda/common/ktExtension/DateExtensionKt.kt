/*
 * Formats a date with the given pattern in the default locale; null gives an empty string.
 */
package com.braberia.hdplus.pda.common.ktExtension

import java.text.SimpleDateFormat
import java.util.Date

fun Date?.format2String(format: String): String {
    this?.let {
        return SimpleDateFormat(format).format(this)
    } ?: return ""
}
