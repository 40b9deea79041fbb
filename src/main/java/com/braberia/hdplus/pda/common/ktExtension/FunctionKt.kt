/*
 * Top-level function forms of the String and View extensions, for callers that cannot use receiver
 * syntax. Each one only forwards to its extension and adds no behavior of its own.
 */
package com.braberia.hdplus.pda.common.ktExtension

import android.view.View

/**
 * Call forms of the extensions in StringExtensionKt, ViewExtensionKt and ListExtensionKt.
 */
fun add(a: String?, b: String?): String = a.add(b)

fun sub(a: String?, b: String?): String = a.sub(b)

fun mul(a: String?, b: String?): String = a.mul(b)

fun keepDigit(s: String?, n: Int): String = s.keepDigit(n)

fun formatNum(s: String?): String = s.formatNum()

fun greaterThan(a: String?, b: String?): Boolean = a.greaterThan(b)

fun isValid(s: CharSequence?): Boolean = s.isValid()

fun <T> isValid(c: Collection<T>?): Boolean = c.isValid()

fun visible(v: View?) = v.visible()

fun gone(v: View?) = v.gone()
