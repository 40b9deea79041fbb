/*
 * Provides a base screen that inflates the subclass layout, sets up keyboard and edge-to-edge
 * window handling, and then hands control to subclass hooks, logging each lifecycle step through
 * CLog. Subclasses supply the layout id through getContentView and do their own setup in
 * onAfterCreate, which runs only after the window is configured. onAfterDestroy runs after the
 * framework's own teardown. getResources is overridden so that AutoSize density adaptation is
 * applied whenever resources are read on the main thread.
 */
package com.braberia.hdplus.pda.common.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import android.os.PersistableBundle
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import cn.jailedbird.edgeutils.EdgeUtils
import cn.jailedbird.edgeutils.applySystemWindowInsetsMargin
import com.braberia.hdplus.pda.common.util.CLog
import com.braberia.hdplus.pda.common.util.SoftHideKeyBoardUtil
import com.trello.rxlifecycle3.components.support.RxFragmentActivity
import me.jessyan.autosize.AutoSizeCompat

/**
 * 实现沉浸式效果
 */
abstract class BaseActivity : RxFragmentActivity() {

    abstract fun getContentView(): Int // 设置 Activity布局 View
    abstract fun onAfterCreate(savedInstanceState: Bundle?) // Activity 初始化 执行
    abstract fun onAfterDestroy() // Activity 销毁 执行

    // <editor-fold desc="生命周期">
    /**
     * 只加载一次。
     * 一般在这里获取ID，监听事件，初始化数据等。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the insets code below, which reads the first child of the content
        // container; with no layout set there is no child and getChildAt(0) yields null.
        setContentView(getContentView())

        // 监听软键盘 键盘遮挡
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        SoftHideKeyBoardUtil.assistActivity(this)

        // 全面屏适配 沉浸式
        EdgeUtils.edgeToEdge(this, true) // 内容延伸到状态栏和导航栏下方
        EdgeUtils.edgeSetSystemBarLight(this, true)
        val childAt = (findViewById<ViewGroup>(android.R.id.content))
            .getChildAt(0)
        // Only the two sides flagged true get margins from the system window insets, which keeps
        // the root view out from under the bars that edgeToEdge extended the content beneath.
        childAt.applySystemWindowInsetsMargin(false, true, false, true)


        // Runs last, so the subclass sees an inflated layout and a fully configured window.
        onAfterCreate(savedInstanceState)

        Log.e("yk", "onCreate: ${javaClass.simpleName}" )
        CLog.e("onCreate: ${javaClass.simpleName}" )
    }

    /**
     * 每次进入 Activity 都会执行的方法
     */
    override fun onStart() {
        super.onStart()
        CLog.e("onStart: ${javaClass.simpleName}")
    }

    /**
     * onRestart 在stop 之后，start之前都会执行
     */
    override fun onRestart() {
        super.onRestart()
    }

    /**
     * Activity 出现在前台
     */
    override fun onResume() {
        super.onResume()
        CLog.e("onResume: ${javaClass.simpleName}")
    }

    /**
     * Activity 失去焦点
     */
    override fun onPause() {
        super.onPause()
        CLog.e("onPause: ${javaClass.simpleName}")
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        CLog.e("onSaveInstanceState1: ${javaClass.simpleName}")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        CLog.e("onSaveInstanceState2: ${javaClass.simpleName}")
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        CLog.e("onRestoreInstanceState1: ${javaClass.simpleName}")
    }

    override fun onRestoreInstanceState(
        savedInstanceState: Bundle?,
        persistentState: PersistableBundle?
    ) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)
        CLog.e("onRestoreInstanceState2: ${javaClass.simpleName}")
    }


    override fun onDestroy() {
        super.onDestroy()
        CLog.e("onDestroy: ${javaClass.simpleName}")
        // Subclass cleanup runs after super.onDestroy and after the log line.
        onAfterDestroy()
    }
    // </editor-fold>

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }


    /**
     * 当界面无法点击时，就会调用这里，点击home后，调用这里，回到前台时候，调用这里，点击back退出时，会调用这里
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * 第三方工具库 AutoSize 在主线程中适配全局密度
     */
    override fun getResources(): Resources {
        // getResources can be called off the main thread, but only main-thread calls trigger the
        // density conversion, and each such call repeats it before the resources are returned.
        if (Looper.myLooper() == Looper.getMainLooper()) { // 在主线程
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources()) // 如果没有在其它地方适配过就调用这个方法完成适配
        }
        return super.getResources()
    }

}
