/*
 * Gives screen fragments a shared lifecycle. onCreateView inflates getContentView's layout, then
 * runs afterCreateView and subscribes to scans. onViewCreated reads the entry page before
 * afterViewCreated. Scans from LiveDataBus reach the setOnScanValue callback only while the view
 * lifecycle is active and only for the matching host activity. The barcode reader is claimed on
 * resume and released on pause, and one reusable loading dialog is shown and hidden on the UI
 * thread.
 */
package com.braberia.hdplus.pda.common.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import cn.jailedbird.edgeutils.EdgeUtils
import com.braberia.hdplus.pda.MainApplication
import com.braberia.hdplus.pda.common.rxbus.LiveDataBus
import com.braberia.hdplus.pda.pda.bean.ScanBean
import com.braberia.hdplus.pda.pda.dialog.CommonLoadingDialog
import com.braberia.hdplus.pda.pda.enums.PageEnum
import com.trello.rxlifecycle3.components.support.RxFragment

/**
 * @描述: 基类
 */
abstract class BaseFragment : RxFragment() {

    /**
     * 标识当前页面
     */
    var enterPage: Int = PageEnum.NULL.value


    /**
     * 扫描回调
     */
    private var onScanValue: ((value: String) -> Unit)? = null

    /**
     * afterCreateView runs before this method returns the view, so the fragment's own view is not
     * set yet at that point; work on views belongs in afterViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(getContentView(), container, false)
        activity?.let {
            EdgeUtils.edgeSetSystemBarLight(
                it,
                true
            )
        }
        afterCreateView(savedInstanceState)
        initScanBus()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to PageEnum.NULL.value both when the extra is absent and when there is no
        // activity or intent.
        enterPage =
            activity?.intent?.extras?.getInt("ENTER_PAGE", PageEnum.NULL.value) ?: PageEnum.NULL.value
        afterViewCreated(view, savedInstanceState)
    }

    /**
     * Passing null clears the callback, after which incoming scans are dropped.
     */
    fun setOnScanValue(onScanValue: ((value: String) -> Unit)?) {
        this.onScanValue = onScanValue
    }

    fun hideInput() {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activity?.window?.decorView?.windowToken, 0)
    }

    fun showInput(editText: EditText) {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // On API levels above 29 the keyboard is requested for the given field; otherwise it is
        // hidden first and then toggled, which flips its visibility rather than targeting
        // editText.
        if (Build.VERSION.SDK_INT > 29) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        } else {
            hideInput()
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }


    abstract fun getContentView(): Int

    abstract fun afterCreateView(savedInstanceState: Bundle?)

    abstract fun afterViewCreated(view: View, savedInstanceState: Bundle?)

    abstract fun afterDestroyView()

    override fun onDestroyView() {
        super.onDestroyView()
        afterDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Pairs with the release in onPause, so the reader is claimed again on every return to the
        // foreground.
        MainApplication.instance.barcodeReader?.claim()
    }

    override fun onPause() {
        super.onPause()
        hideInput()
        MainApplication.instance.barcodeReader?.release()
    }


    /**
     * 加载中
     */
    private var commonLoadingDialog: CommonLoadingDialog? = null

    fun showLoading() {
        activity?.let {
            // Created lazily once and reused, and a dialog that is already showing returns early
            // instead of being shown again.
            if (commonLoadingDialog == null) {
                commonLoadingDialog = CommonLoadingDialog(it)
            }
            if (commonLoadingDialog?.isShowing == true) {
                return
            }
            it.runOnUiThread {
                commonLoadingDialog?.show()
            }
        }
    }

    fun hideLoading() {
        activity?.let {
            it.runOnUiThread {
                commonLoadingDialog?.dismiss()
            }
        }
    }

    /**
     * 初始化扫描接受器
     */
    private fun initScanBus() {
        LiveDataBus.get().with("ON_SCAN_VALUE", ScanBean::class.java)
            .observe(viewLifecycleOwner, { scanData ->
                if (scanData.activityName == this@BaseFragment.activity?.javaClass?.simpleName) {
                    onScanValue?.invoke(scanData.value)
                }
            })
    }
}
