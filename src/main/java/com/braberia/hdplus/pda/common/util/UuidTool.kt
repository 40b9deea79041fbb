/*
 * Produces one device identifier per install. The first call derives a UUID from ANDROID_ID, from
 * the telephony device id, or at random, and stores it in the "gank_device_id.xml" preferences;
 * later calls reuse the cached or stored value. Every result has "08" appended, while the cached
 * and stored value has no suffix.
 */
package com.braberia.hdplus.pda.common.util

import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import com.braberia.hdplus.pda.MainApplication
import java.io.UnsupportedEncodingException
import java.util.UUID

object UuidTool {
    const val PREFS_FILE = "gank_device_id.xml"
    const val PREFS_DEVICE_ID = "gank_device_id"
    internal var uuid: String? = null

    fun getUuid(): String {
        return getUuid(MainApplication.instance)
    }

    /**
     * Synchronized on the object, so concurrent first calls compute and store the value only once.
     */
    @Synchronized
    fun getUuid(mContext: Context): String {
        if (uuid == null) {
            val prefs = mContext.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
            val id = prefs.getString(PREFS_DEVICE_ID, null)
            if (id != null) {
                // Use the ids previously computed and stored in the prefs file
                uuid = id
            } else {
                val androidId =
                    Settings.Secure.getString(
                        mContext.contentResolver, Settings.Secure.ANDROID_ID
                    )
                try {
                    // Fall back to the device id when ANDROID_ID has this fixed value
                    if ("9774d56d682e549c" != androidId) {
                        // nameUUIDFromBytes is deterministic, so the same ANDROID_ID always yields
                        // the same UUID.
                        uuid = UUID.nameUUIDFromBytes(androidId.toByteArray(charset("utf8"))).toString()
                    } else {
                        val deviceId =
                            (mContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId

                        // When the device id is null, a random UUID is used instead; it stays
                        // stable only because it is persisted below.
                        uuid =
                            (if (deviceId != null) UUID.nameUUIDFromBytes(deviceId.toByteArray(charset("utf8"))) else UUID.randomUUID()).toString()
                    }
                } catch (e: UnsupportedEncodingException) {
                    throw RuntimeException(e)
                }

                // Write the value out to the prefs file
                prefs
                    .edit()
                    .putString(PREFS_DEVICE_ID, uuid)
                    .commit()
            }
        }
        return uuid + "08"
    }
}
