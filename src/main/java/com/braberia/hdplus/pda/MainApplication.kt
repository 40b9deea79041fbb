/*
 * Sets up process-wide state at startup: the static instance, toasts, tracking of the resumed
 * activity, and a hardware barcode reader whose scans are published on the LiveDataBus key
 * "ON_SCAN_VALUE". Each ScanBean is tagged with the tracked activity's simple class name, or ""
 * before any activity has resumed, so a receiver can compare it with its own activity.
 */
package com.braberia.hdplus.pda

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.braberia.hdplus.pda.common.rxbus.LiveDataBus
import com.braberia.hdplus.pda.common.util.ActivityManager
import com.braberia.hdplus.pda.pda.bean.ScanBean
import com.hjq.toast.ToastUtils
import stubs.device.BarcodeReader
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class MainApplication : Application() {

    /**
     * 后台任务线程池
     */
    val easyThread: ExecutorService = Executors.newFixedThreadPool(4)

    /**
     * 硬件扫码头；界面在前台时 claim，离开时 release
     */
    var barcodeReader: BarcodeReader? = null

    override fun onCreate() {
        super.onCreate()
        // Set first, because helpers such as DensityUtils fall back to instance, and reading it
        // before this throws UninitializedPropertyAccessException.
        instance = this
        ToastUtils.init(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                ActivityManager.instance.setCurrentActivity(activity)
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // The reader calls back off the main thread, so the scan is posted, and it goes to the
        // fragments of the activity in front, matched by its simple class name.
        barcodeReader = BarcodeReader().apply {
            setOnBarcodeListener { barcode ->
                LiveDataBus.get().with("ON_SCAN_VALUE").postValue(ScanBean().apply {
                    activityName = ActivityManager.instance.currentActivity?.javaClass?.simpleName ?: ""
                    value = barcode
                })
            }
        }
    }

    companion object {
        lateinit var instance: MainApplication
    }
}
