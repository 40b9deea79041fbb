/*
 * Reads and writes single values in one private SharedPreferences file named "yf_commonly_utils",
 * fetched from MainApplication.instance on every call, so that instance must exist before any
 * method here runs. Each put or remove opens a fresh editor and calls commit, which writes
 * synchronously on the calling thread. Getters fall back to a default when the key is absent: null
 * for strings and sets, false, 0L, 0f and 0, unless the caller passes its own default.
 */
package com.braberia.hdplus.pda.common.util

import android.content.Context
import com.braberia.hdplus.pda.MainApplication

object SPUtil {
    fun putString(key: String?, data: String?) {
        val editor = MainApplication.instance
                .getSharedPreferences("yf_commonly_utils", Context.MODE_PRIVATE).edit()
        editor.putString(key, data)
        // commit blocks until the write finishes, and its boolean result is dropped here, so a
        // failed write is never reported to the caller.
        editor.commit()
    }

    /**
     * Returns null when the key was never stored or has been removed.
     */
    fun getString(key: String?): String? {
        return MainApplication.instance
                .getSharedPreferences("yf_commonly_utils", Context.MODE_PRIVATE)
                .getString(key, null)
    }

    fun getString(key: String?, defValue: String?): String? {
        return MainApplication.instance
                .getSharedPreferences("yf_commonly_utils", Context.MODE_PRIVATE)
                .getString(key, defValue)
    }

    fun putBoolean(key: String?, data: Boolean) {
        val editor = MainApplication.instance
                .getSharedPreferences("yf_commonly_utils", Context.MODE_PRIVATE).edit()
        editor.putBoolean(key, data)
        editor.commit()
    }

    fun remove(key: String?) {
        val editor = MainApplication.instance
                .getSharedPreferences("yf_commonly_utils", Context.MODE_PRIVATE).edit()
        editor.remove(key)
        editor.commit()
    }

    /**
     * A missing key reads as false. getBoolean2 reads the same keys but treats a missing key as
     * true.
     */
    fun getBoolean(key: String?): Boolean {
        return MainApplication.instance
                .getSharedPreferences("yf_commonly_utils", Context.MODE_PRIVATE)
                .getBoolean(key, false)
    }

    fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return MainApplication.instance
                .getSharedPreferences("yf_commonly_utils", Context.MODE_PRIVATE)
                .getBoolean(key, defValue)
    }

    /**
     * For a key never written, this returns true while getBoolean returns false, so use it where
     * an unset flag should count as enabled.
     */
    fun getBoolean2(key: String?): Boolean {
        return MainApplication.instance
                .getSharedPreferences("yf_commonly_utils", Context.MODE_PRIVATE)
                .getBoolean(key, true)
    }

    fun putLong(key: String?, data: Long) {
        val editor = MainApplication.instance
                .getSharedPreferences("yf_commonly_utils", Context.MODE_PRIVATE).edit()
        editor.putLong(key, data)
        editor.commit()
    }

    /**
     * A missing key reads as 0L, which cannot be told apart from a stored zero; pass a default to
     * tell them apart.
     */
    fun getLong(key: String?): Long {
        return MainApplication.instance
                .getSharedPreferences("yf_commonly_utils", Context.MODE_PRIVATE).getLong(key, 0L)
    }

    fun getLong(key: String?, defValue: Long): Long {
        return MainApplication.instance
                .getSharedPreferences("yf_commonly_utils", Context.MODE_PRIVATE).getLong(key, defValue)
    }

    fun putFloat(key: String?, data: Float) {
        val editor = MainApplication.instance
                .getSharedPreferences("yf_commonly_utils", Context.MODE_PRIVATE).edit()
        editor.putFloat(key, data)
        editor.commit()
    }

    fun getFloat(key: String?): Float {
        return MainApplication.instance
                .getSharedPreferences("yf_commonly_utils", Context.MODE_PRIVATE).getFloat(key, 0f)
    }

    /**
     * put value
     */
    fun putInt(key: String?, data: Int) {
        val editor = MainApplication.instance
                .getSharedPreferences("yf_commonly_utils", Context.MODE_PRIVATE).edit()
        editor.putInt(key, data)
        editor.commit()
    }

    /**
     * Reading a key stored under another type, such as a string, throws ClassCastException instead
     * of returning the default.
     */
    fun getInt(key: String?): Int {
        return MainApplication.instance
                .getSharedPreferences("yf_commonly_utils", Context.MODE_PRIVATE).getInt(key, 0)
    }

    fun getInt(key: String?, defaultValue: Int): Int {
        return MainApplication.instance
                .getSharedPreferences("yf_commonly_utils", Context.MODE_PRIVATE).getInt(key, defaultValue)
    }

    fun putStringSet(key: String?, data: Set<String>?) {
        val editor = MainApplication.instance
                .getSharedPreferences("yf_commonly_utils", Context.MODE_PRIVATE).edit()
        editor.putStringSet(key, data)
        editor.commit()
    }

    fun getStringSet(key: String?): Set<String>? {
        return MainApplication.instance
                .getSharedPreferences("yf_commonly_utils", Context.MODE_PRIVATE).getStringSet(key, null)
    }
}
