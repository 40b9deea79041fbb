/*
 * Keeps one shared weak reference to an Activity. setCurrentActivity writes it and currentActivity
 * reads it back, and holding the reference does not keep that Activity alive.
 */
package com.braberia.hdplus.pda.common.util

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * 封装 activity 的处理
 */
class ActivityManager private constructor() {

    /**
     * 把当前Activity 作为弱引用保存起来
     */
    private var sCurrentActivityWeakRef: WeakReference<Activity>? = null

    /**
     * 获得当前的activity
     */
    val currentActivity: Activity?
        get() {
            // Null is returned both when nothing was ever set and when the referenced Activity has
            // already been garbage collected.
            var currentActivity: Activity? = null
            if (sCurrentActivityWeakRef != null) {
                if (sCurrentActivityWeakRef!!.get() != null) {
                    currentActivity = sCurrentActivityWeakRef!!.get()
                }
            }
            return currentActivity
        }

    /**
     * 设置 当前的activity
     */
    fun setCurrentActivity(activity: Activity?) {
        // Passing null stores a reference whose get() yields null, so currentActivity then returns
        // null.
        sCurrentActivityWeakRef = WeakReference(activity)
    }

    companion object {

        /**
         * 单例
         */
        val instance = ActivityManager()
    }

}
