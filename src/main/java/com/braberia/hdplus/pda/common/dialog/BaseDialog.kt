/*
 * Provides a dialog base that reports its own lifecycle, can route hardware keys to a barcode scan
 * handler, and offers window helpers for size, gravity, animation, opacity and the soft keyboard.
 * Subclasses call setContentView with a layout and size first, because that is where the scan
 * manager is created when scan is true. After that, non-back keys go to ScanKeyManager, and
 * results are expected through onScanValue. The lifecycle moves to CREATED on construction,
 * RESUMED on show and DESTROYED on dismiss.
 */
package com.braberia.hdplus.pda.common.dialog

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.Display
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.util.CLog
import com.braberia.hdplus.pda.common.util.ScanKeyManager

/**
 * adjustAutoSize runs twice, once for the Dialog and once for mActivity, so the two contexts hold
 * separate Resources instances.
 */
open class BaseDialog(context: Context, scan: Boolean) :
    Dialog(adjustAutoSize(context)),
    ScanKeyManager.OnScanValueListener,
    LifecycleOwner {

    var mActivity: Context = adjustAutoSize(context)

    var isScan: Boolean = scan

    private val mRegistry: LifecycleRegistry = LifecycleRegistry(this)

    private var scanKeyManager: ScanKeyManager? = null

    /**
     * The cancel flag covers only outside touches, since back is handled in onKeyDown. The scan
     * manager is created here, so a scan dialog needs this call before keys arrive.
     */
    fun setContentView(layoutResID: Int, layoutWidth: Int, layoutHeight: Int,cancel: Boolean): View {
        setCanceledOnTouchOutside(cancel)
        val view: View = View.inflate(mActivity, layoutResID, null)
        setContentView(view)
        val window: Window = window!!
        window.setBackgroundDrawable(BitmapDrawable())
        if (isScan) {
            scanKeyManager = ScanKeyManager(this)
        }
        window.setLayout(layoutWidth, layoutHeight)
        return view
    }

    override fun show() {
        CLog.e("showDialog ${javaClass}")
        // The window stays non-focusable while it is added and is made focusable again right
        // after, so it can still take key and text input once shown.
        window!!.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show()
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)// 背景变暗
        mRegistry.currentState = Lifecycle.State.RESUMED
    }

    fun showDialog() {
        show()
        val wm = (mActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager);
        val display: Display = wm.defaultDisplay
        val params = window!!.attributes
        params.width = display.width
        params.height = display.height
        window!!.attributes = params
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    // 透明度
    fun backgroundAlpha(bgAlpha: kotlin.Float) {
        val lp = window!!.attributes
        lp.alpha = bgAlpha //0.0-1.0
        window!!.attributes = lp
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }


    override fun onScanValue(barcode: String) {

    }


    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // With scanning on, every key except back is passed to the scan manager and reported as
        // handled, so focused views such as EditText never receive those keys.
        return if (isScan && event.keyCode != KeyEvent.KEYCODE_BACK) {
            scanKeyManager!!.analysisKeyEvent(event)
            true
        } else super.dispatchKeyEvent(event)
    }

    protected fun setAnimations(animStyleResID: Int) {
        val window = window!!
        window.setWindowAnimations(animStyleResID)
    }

    protected fun setGravity(gravity: Int) {
        window!!.setGravity(gravity)
        // Only BOTTOM and END select an animation. Gravity.RIGHT has a different value from END
        // and, like any other gravity, leaves the current animation unchanged.
        when (gravity) {
            Gravity.BOTTOM -> setAnimations(R.style.DialogAnimBottom)
            Gravity.END -> setAnimations(R.style.DialogAnimRight)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true for back skips super.onKeyDown, so the dialog's default back handling
        // never starts and back does not close it.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    init {
        mRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun dismiss() {
        super.dismiss()
        mRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun getLifecycle(): Lifecycle {
        return mRegistry
    }

    companion object {
        private fun adjustAutoSize(context: Context): Context {
            // Builds one Resources from the wrapped context's assets, metrics and configuration,
            // and returns that same object on every call.
            return object : ContextWrapper(context) {
                private var mResources : Resources? = null
                init {
                    val resources: Resources = super.getResources()
                    mResources = Resources(resources.assets, resources.displayMetrics, resources.configuration)
                }
                override fun getResources(): Resources {
                    return mResources!!
                }
            }
        }

        fun setDialogNoAnimate(window: Window?) {
            try {
                val windowClass = Window::class.java
                val method = windowClass.getDeclaredMethod("setPrivateFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                method.isAccessible = true
                // Passes the same value as both flags and mask; any failure is printed and
                // ignored.
                method.invoke(window, 64, 64)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    protected fun showInput(editText: EditText) {
        val imm: InputMethodManager = (mActivity.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
        // Above Q the keyboard is requested for the field. On older versions it is hidden first,
        // so the toggle that follows shows it instead of closing it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            hideInput()
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS) // 切换软键盘显示状态
        }
    }

    protected fun hideInput() {
        val imm: InputMethodManager = (mActivity.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }
}
