/*
 * Serializes objects to JSON with one shared default Gson, which leaves out null fields.
 */
package com.braberia.hdplus.pda.common.util

import com.google.gson.Gson

object GsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun toJsonString(obj: Any?): String {
        return gson.toJson(obj)
    }
}
