// Stand-in for the EdgeUtils library's inset helper: adds the system bar insets of the chosen
// sides to the view's own margins each time insets are applied (framework listener, no AndroidX).
package cn.jailedbird.edgeutils

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets

fun View.applySystemWindowInsetsMargin(
    applyLeft: Boolean,
    applyTop: Boolean,
    applyRight: Boolean,
    applyBottom: Boolean,
) {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams
        ?: throw IllegalArgumentException("Invalid view layout params")
    val left0 = lp.leftMargin
    val top0 = lp.topMargin
    val right0 = lp.rightMargin
    val bottom0 = lp.bottomMargin
    setOnApplyWindowInsetsListener { view, insets ->
        @Suppress("DEPRECATION")
        val bars = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            insets.getInsets(WindowInsets.Type.systemBars()).run { intArrayOf(left, top, right, bottom) }
        } else insets.run {
            intArrayOf(systemWindowInsetLeft, systemWindowInsetTop, systemWindowInsetRight, systemWindowInsetBottom)
        }
        val p = view.layoutParams as ViewGroup.MarginLayoutParams
        p.leftMargin = left0 + if (applyLeft) bars[0] else 0
        p.topMargin = top0 + if (applyTop) bars[1] else 0
        p.rightMargin = right0 + if (applyRight) bars[2] else 0
        p.bottomMargin = bottom0 + if (applyBottom) bars[3] else 0
        view.layoutParams = p
        insets
    }
    if (isAttachedToWindow) requestApplyInsets()
    else addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
            v.requestApplyInsets()
        }
        override fun onViewDetachedFromWindow(v: View) {}
    })
}
