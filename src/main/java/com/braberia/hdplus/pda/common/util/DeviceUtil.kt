package com.braberia.hdplus.pda.common.util

import android.content.Context
import com.braberia.hdplus.pda.MainApplication

object DeviceUtil {
    /**
     * Screen width in pixels; a null context falls back to the application.
     */
    fun getScreenWidth(ctx: Context?): Int {
        return (ctx ?: MainApplication.instance).resources.displayMetrics.widthPixels
    }

    fun getScreenHeight(ctx: Context?): Int {
        return (ctx ?: MainApplication.instance).resources.displayMetrics.heightPixels
    }

    fun dip2px(dp: Float): Int {
        return DensityUtils.dp2px(dp)
    }

    /**
     * The app's versionName from the manifest, or null when it cannot be read.
     */
    fun getVersionName(): String? {
        val app = MainApplication.instance
        return try {
            app.packageManager.getPackageInfo(app.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
    }
}
