package com.braberia.hdplus.pda.pda.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * Shows an icon glyph given as its string resource. No icon font ships with the app, so the glyph
 * text is drawn with the default typeface.
 */
class IconFontView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr)
