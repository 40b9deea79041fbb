// Stand-in for the EdgeUtils library (edge-to-edge layout and system bar appearance), written from
// the app's calls with the framework alone: on API 30+ the window stops fitting system windows and
// the bar icons follow WindowInsetsController; below API 30 only the bar colours change.
package cn.jailedbird.edgeutils

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.WindowInsetsController
import android.view.WindowManager

object EdgeUtils {
    /** Lays the content out under the status and navigation bars; [transparent] clears their colour. */
    fun edgeToEdge(activity: Activity, transparent: Boolean) {
        val window = activity.window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) window.setDecorFitsSystemWindows(false)
        val color = if (transparent) Color.TRANSPARENT else Color.parseColor("#01000000")
        window.statusBarColor = color
        window.navigationBarColor = color
    }

    /** [isLight]: the bars are light, so their icons are drawn dark. */
    fun edgeSetSystemBarLight(activity: Activity, isLight: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
        val mask = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
            WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        activity.window.insetsController?.setSystemBarsAppearance(if (isLight) mask else 0, mask)
    }
}
