// Stand-in for the ShadowLayout library's view (a FrameLayout that draws a shadow). Only the view
// type is used (layout roots); it lays out its children as a plain FrameLayout and draws no shadow.
package com.lihang

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ShadowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
