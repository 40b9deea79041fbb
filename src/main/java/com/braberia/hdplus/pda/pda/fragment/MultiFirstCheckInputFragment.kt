/*
 * Lets the user pick who counts and which input mode to use for a multi-person first count of a
 * check order, then moves on to the scan or search screen. The check order comes from the fragment
 * arguments. The counter defaults to the logged-in user, and both objects travel in every outgoing
 * bundle. All navigation goes through the host CheckOrderActivity's naviController, so the
 * fragment must be hosted by that activity or the casts throw. A mode can be chosen by tapping one
 * of three panels or by an int posted into the current back-stack entry's saved state, and both
 * paths end in the same navigate helpers.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.util.CLog
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.pda.activity.CheckOrderActivity
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderVO
import com.braberia.hdplus.pda.pda.bean.res.ShopEmployeeVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.enums.CheckMethodEnum
import com.braberia.hdplus.pda.pda.widget.IconFontView

class MultiFirstCheckInputFragment : BaseFragment(), View.OnClickListener {

    private lateinit var backIfv: IconFontView
    private lateinit var checkerBackground: View
    private lateinit var checkerTv: TextView
    private lateinit var infraredModeCL: ConstraintLayout
    private lateinit var cameraModeCL: ConstraintLayout
    private lateinit var searchModeCL: ConstraintLayout

    /**
     * Starts as an empty employee. initView fills it from the logged-in user unless fullName is
     * already set, and it is then sent to the employee picker and to both check screens.
     */
    private var shopEmployeeVO = ShopEmployeeVO()
    /**
     * Stays null when the arguments carry no CHECK_ORDER_VO, and that null is then put into the
     * outgoing bundles.
     */
    private var checkOrderVO: CheckOrderVO? = null

    override fun getContentView(): Int = R.layout.multi_first_check_input_fragment

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        bindListener()
        initBus()
    }

    private fun initView(view: View) {
        backIfv = view.findViewById(R.id.back_ifv)
        checkerBackground = view.findViewById(R.id.checker_background)
        checkerTv = view.findViewById(R.id.checker_tv)
        infraredModeCL = view.findViewById(R.id.infrared_mode_background)
        cameraModeCL = view.findViewById(R.id.camera_mode_background)
        searchModeCL = view.findViewById(R.id.search_mode_background)
        // The nullable cast accepts a missing argument, leaving checkOrderVO null instead of
        // throwing.
        checkOrderVO = arguments?.getSerializable("CHECK_ORDER_VO") as CheckOrderVO?
        if (shopEmployeeVO.fullName != null) {
            checkerTv.text = shopEmployeeVO.fullName
        } else {
            // 如果没有，默认赋值当前登录人为盘点人。
            shopEmployeeVO.userId = AppStatics.sUserVO?.userId.toString()
            shopEmployeeVO.userName = AppStatics.sUserVO?.userName
            shopEmployeeVO.fullName = AppStatics.sUserVO?.fullName
            // Like userId above, tenantId is built with toString on a nullable value, so with no
            // logged-in user it becomes the text "null", while userName and fullName stay null.
            shopEmployeeVO.tenantId = AppStatics.sUserVO?.tenantId.toString()
            checkerTv.text = shopEmployeeVO.fullName
        }
    }

    private fun bindListener() {
        backIfv.setOnClickListener(this)
        checkerBackground.setOnClickListener(this)
        infraredModeCL.setOnClickListener(this)
        cameraModeCL.setOnClickListener(this)
        searchModeCL.setOnClickListener(this)
    }

    /**
     * Observing with viewLifecycleOwner ties the observer to this view, so it stops when the view
     * is destroyed.
     */
    private fun initBus() {
        (activity as CheckOrderActivity).naviController.currentBackStackEntry?.savedStateHandle?.getLiveData<Int>("PAGE_MULTI_FIRST_CHECK_SWITCH_CHECK_MODE")?.observe(viewLifecycleOwner) {
            // The posted int is matched against CheckMethodEnum values. Camera and infrared reuse
            // the scan route with their own mode, keyboard goes to search, and any other value
            // navigates nowhere.
            when (it) {
                CheckMethodEnum.CAMERA.value -> {
                    navigateScanCheckFragment(CheckMethodEnum.CAMERA.value)
                }

                CheckMethodEnum.INFRARED.value -> {
                    navigateScanCheckFragment(CheckMethodEnum.INFRARED.value)
                }

                CheckMethodEnum.KEYBOARD.value -> {
                    navigateSearchCheckFragment()
                }
            }
            (activity as CheckOrderActivity).naviController.previousBackStackEntry?.savedStateHandle?.remove<Int>("PAGE_MULTI_FIRST_CHECK_SWITCH_CHECK_MODE")
        }
    }

    override fun onClick(v: View) {
        // Taps that FastClickUtils reports as fast clicks are dropped before the switch, so they
        // trigger no navigation.
        if (FastClickUtils.isFastClick()) {
            return
        }
        when (v.id) {
            R.id.back_ifv -> {
                CLog.e("多人初盘录入 点击返回")
                (activity as CheckOrderActivity).naviController.popBackStack()
            }

            R.id.checker_background -> {
                CLog.e("多人初盘录入 点击选择盘点人")
                navigateSelectShopEmployeeFragment()
            }

            R.id.infrared_mode_background -> {
                CLog.e("多人初盘录入 点击红外模式")
                navigateScanCheckFragment(CheckMethodEnum.INFRARED.value)
            }

            R.id.camera_mode_background -> {
                CLog.e("多人初盘录入 点击相机模式")
                navigateScanCheckFragment(CheckMethodEnum.CAMERA.value)
            }

            R.id.search_mode_background -> {
                CLog.e("多人初盘录入 点击键盘模式")
                navigateSearchCheckFragment()
            }
        }
    }

    /**
     * Empty, because all setup runs in afterViewCreated.
     */
    override fun afterCreateView(savedInstanceState: Bundle?) {
    }

    override fun afterDestroyView() {
    }

    /**
     * Sends only the current counter, without the check order.
     */
    private fun navigateSelectShopEmployeeFragment() {
        val bundle = Bundle().apply {
            putSerializable("SHOP_EMPLOYEE_VO", shopEmployeeVO)
        }
        (activity as CheckOrderActivity).naviController.navigate(R.id.action_multiFirstCheckInputFragment_to_selectShopEmployeeFragment, bundle)
    }

    /**
     * Carries the same two objects as the scan route but no CHECK_SCAN_MODE.
     */
    private fun navigateSearchCheckFragment() {
        val bundle = Bundle().apply {
            putSerializable("CHECK_ORDER_VO", checkOrderVO)
            putSerializable("SHOP_EMPLOYEE_VO", shopEmployeeVO)
        }
        (activity as CheckOrderActivity).naviController.navigate(R.id.action_multiFirstCheckInputFragment_to_multiFirstSearchCheckFragment, bundle)
    }

    /**
     * Camera and infrared land on the same scan screen. The CHECK_SCAN_MODE int, for example
     * CheckMethodEnum.CAMERA.value, is the only difference between their bundles.
     */
    private fun navigateScanCheckFragment(checkScanMode: Int) {
        val bundle = Bundle().apply {
            putSerializable("CHECK_ORDER_VO", checkOrderVO)
            putSerializable("SHOP_EMPLOYEE_VO", shopEmployeeVO)
            putInt("CHECK_SCAN_MODE", checkScanMode)
        }
        (activity as CheckOrderActivity).naviController.navigate(R.id.action_multiFirstCheckInputFragment_to_multiFirstScanCheckFragment, bundle)
    }
}
