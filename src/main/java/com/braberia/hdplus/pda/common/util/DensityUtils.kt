package com.braberia.hdplus.pda.common.util

import android.content.Context
import com.braberia.hdplus.pda.MainApplication

object DensityUtils {
    /**
     * A null context falls back to the application's display metrics.
     */
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int {
        val density = (context ?: MainApplication.instance).resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    @JvmStatic
    fun dp2px(dp: Float): Int {
        return dp2px(MainApplication.instance, dp)
    }
}
