package com.braberia.hdplus.pda.common.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * Shrinks the content view to the visible frame while the soft keyboard is up, so the keyboard
 * does not cover it, and gives the content back its own height when the keyboard goes.
 */
class SoftHideKeyBoardUtil private constructor(activity: Activity) {

    private val childOfContent: View =
        activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

    private val originalHeight = childOfContent.layoutParams.height

    private var usableHeightPrevious = 0

    init {
        childOfContent.viewTreeObserver.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
    }

    private fun possiblyResizeChildOfContent() {
        val r = Rect()
        childOfContent.getWindowVisibleDisplayFrame(r)
        val usableHeightNow = r.bottom - r.top
        if (usableHeightNow != usableHeightPrevious) {
            val usableHeightSansKeyboard = childOfContent.rootView.height
            // A difference of more than a quarter of the screen means the keyboard is showing.
            val keyboardShown = usableHeightSansKeyboard - usableHeightNow > usableHeightSansKeyboard / 4
            childOfContent.layoutParams.height = if (keyboardShown) usableHeightNow else originalHeight
            childOfContent.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    companion object {
        fun assistActivity(activity: Activity) {
            SoftHideKeyBoardUtil(activity)
        }
    }
}
