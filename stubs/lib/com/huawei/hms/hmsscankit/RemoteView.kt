// Stand-in for Huawei HMS Scan Kit's RemoteView, the camera preview that decodes codes. A camera is
// a device: this view shows a plain black area, and deliver(code) plays the part of the camera
// decoding a code, handed to the result callback only while the view is resumed and scanning.
package com.huawei.hms.hmsscankit

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.widget.FrameLayout
import com.huawei.hms.ml.scan.HmsScan

class RemoteView private constructor(activity: Activity, private val continuously: Boolean) :
    FrameLayout(activity) {

    private var callback: OnResultCallback? = null
    private var resumed = false
    private var scanning = true

    init {
        setBackgroundColor(Color.BLACK)
    }

    fun setOnResultCallback(callback: OnResultCallback?) {
        this.callback = callback
    }

    fun onCreate(savedInstanceState: Bundle?) {}
    fun onStart() {}
    fun onResume() { resumed = true }
    fun onPause() { resumed = false }
    fun onStop() { resumed = false }
    fun onDestroy() { resumed = false; callback = null }

    fun pauseContinuouslyScan() { scanning = false }
    fun resumeContinuouslyScan() { scanning = true }

    /** The camera decoded [code]: returns whether the callback received it. */
    fun deliver(code: String): Boolean {
        val cb = callback ?: return false
        if (!resumed || !scanning) return false
        if (!continuously) scanning = false
        cb.onResult(arrayOf(HmsScan(code)))
        return true
    }

    class Builder {
        private var activity: Activity? = null
        private var continuously = true

        fun setContext(activity: Activity?) = apply { this.activity = activity }
        fun setBoundingBox(rect: Rect?) = this
        fun setFormat(format: Int, vararg formats: Int) = this
        fun setContinuouslyScan(continuously: Boolean) = apply { this.continuously = continuously }
        fun build() = RemoteView(checkNotNull(activity) { "setContext was not called" }, continuously)
    }
}
