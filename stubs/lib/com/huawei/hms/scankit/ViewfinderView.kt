// Stand-in for Huawei HMS Scan Kit's ViewfinderView, the frame drawn over the camera preview.
// Only the view type is used (by a layout); it draws nothing.
package com.huawei.hms.scankit

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ViewfinderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
