package com.braberia.hdplus.pda.common.ktExtension

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Null, empty and blank text all count as not valid.
 */
fun CharSequence?.isValid(): Boolean {
    return !this.isNullOrBlank()
}

fun CharSequence?.isNotValid(): Boolean {
    return this.isNullOrBlank()
}

val CharSequence?.isValid: Boolean
    @JvmName("isValidText") get() = !this.isNullOrBlank()

/**
 * Numbers are kept as text and computed with BigDecimal. Null, empty or non-numeric text
 * (including "null") counts as 0.
 */
internal fun String?.toNum(): BigDecimal {
    return this?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
}

fun String.isNumber(): Boolean {
    return trim().toBigDecimalOrNull() != null
}

infix fun String?.add(o: String?): String {
    return toNum().add(o.toNum()).toPlainString()
}

infix fun String?.sub(o: String?): String {
    return toNum().subtract(o.toNum()).toPlainString()
}

infix fun String?.mul(o: String?): String {
    return toNum().multiply(o.toNum()).toPlainString()
}

/**
 * Division by 0 gives "0". The quotient keeps up to 8 decimals, trailing zeros dropped.
 */
infix fun String?.div(o: String?): String {
    val divisor = o.toNum()
    if (divisor.signum() == 0) {
        return "0"
    }
    return toNum().divide(divisor, 8, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
}

/**
 * Rounds half up to exactly n decimals, e.g. "20".keepDigit(2) gives "20.00".
 */
fun String?.keepDigit(n: Int): String {
    return toNum().setScale(n, RoundingMode.HALF_UP).toPlainString()
}

/**
 * Drops trailing zeros, e.g. "16.00" gives "16" and "0.500" gives "0.5".
 */
fun String?.formatNum(): String {
    return toNum().stripTrailingZeros().toPlainString()
}

infix fun String?.greaterThan(o: String?): Boolean {
    return toNum() > o.toNum()
}

infix fun String?.lessThan(o: String?): Boolean {
    return toNum() < o.toNum()
}

/**
 * Compares values, not text: "1.50" equals "1.5".
 */
infix fun String?.numEquals(o: String?): Boolean {
    return toNum().compareTo(o.toNum()) == 0
}
