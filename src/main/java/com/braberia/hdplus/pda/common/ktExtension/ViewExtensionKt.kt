/*
 * Null-safe visibility setters: on a null view each call does nothing.
 */
package com.braberia.hdplus.pda.common.ktExtension

import android.view.View

fun View?.visible() {
    this?.visibility = View.VISIBLE
}

fun View?.gone() {
    this?.visibility = View.GONE
}

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}
