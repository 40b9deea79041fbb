/*
 * Supplies a new, empty ArrayList of strings on every call.
 */
package com.braberia.hdplus.pda.pda.fragment

object NewStringListProvider : Function0<ArrayList<String>> {
    override fun invoke(): ArrayList<String> {
        return ArrayList()
    }
}
