/*
 * Holds a temporary stock count as an in-memory list of entries and shows it in a swipeable list.
 * The user can filter the list by text or by a scanned code, edit or delete rows, switch to the
 * scan or keyboard entry screens, and submit the list. checkDetailList is the full set of entries,
 * and the adapter shows either that list or a filtered copy of it. The other screens receive the
 * list as a serializable bundle argument and report a mode switch back through the saved state
 * handle. The back key and the back icon share one confirm dialog that finishes the activity, and
 * a successful submit pops this screen.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.CLog
import com.braberia.hdplus.pda.common.util.DensityUtils
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.pda.activity.CheckOrderActivity
import com.braberia.hdplus.pda.pda.adapter.SingleFirstCheckOrderDetailAdapter
import com.braberia.hdplus.pda.pda.bean.req.InsertTempCheckOrderReq
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.dialog.CheckInputDialog
import com.braberia.hdplus.pda.pda.dialog.DoubleConfirmDialog
import com.braberia.hdplus.pda.pda.enums.CheckMethodEnum
import com.braberia.hdplus.pda.pda.widget.IconFontView
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * 临时盘点 Fragment
 */
class TempCheckFragment : BaseFragment(), View.OnClickListener {
    /**
     * These views are bound in initView, so reading any of them before afterViewCreated has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var backIfv: IconFontView
    private lateinit var infraredModeTv: TextView
    private lateinit var cameraModeTv: TextView
    private lateinit var searchModeTv: TextView
    private lateinit var finishTv: TextView
    private lateinit var searchEt: EditText
    private lateinit var checkedItemCountTv: TextView
    private lateinit var checkItemRv: SwipeRecyclerView
    /**
     * Built once in initView and shared by the back key callback and the back icon, so both show
     * the same dialog instance.
     */
    private lateinit var doubleConfirmDialog: DoubleConfirmDialog
    private lateinit var dispatcher: OnBackPressedDispatcher
    private lateinit var callback: OnBackPressedCallback

    private val tempCheckItemAdapter = SingleFirstCheckOrderDetailAdapter()
    /**
     * This is the full list of entries; the adapter may hold a filtered subset, while the count,
     * submit and navigation always use this list.
     */
    private val checkDetailList = ArrayList<CheckOrderDetailVO>()

    override fun getContentView(): Int {
        return R.layout.temp_check_fragment
    }

    override fun afterCreateView(savedInstanceState: Bundle?) {

    }

    /**
     * initView must run first, because bindListener and initBus use the lateinit views it assigns.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        bindListener()
        initBus()
    }

    override fun afterDestroyView() {

    }

    private fun initView(view: View) {
        backIfv = view.findViewById(R.id.back_ifv)
        finishTv = view.findViewById(R.id.finish_tv)
        infraredModeTv = view.findViewById(R.id.infrared_mode_tv)
        cameraModeTv = view.findViewById(R.id.camera_mode_tv)
        searchModeTv = view.findViewById(R.id.search_mode_tv)
        checkedItemCountTv = view.findViewById(R.id.checked_item_count_tv)
        checkItemRv = view.findViewById(R.id.check_item_rv)
        searchEt = view.findViewById(R.id.search_et)

        checkItemRv.layoutManager = LinearLayoutManager(requireContext())
        checkItemRv.setSwipeMenuCreator { leftMenu, rightMenu, viewType ->
            // 第一个菜单
            val swipeRightMenu1 = SwipeMenuItem(requireContext())
                .setBackgroundColor(Color.parseColor("#F55030"))
                .setTextColor(Color.WHITE)
                .setText("删除")
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWidth(DensityUtils.dp2px(60F))

            // 第二个菜单
            val swipeRightMenu2 = SwipeMenuItem(requireContext())
                .setBackgroundColor(Color.parseColor("#3C95FF"))
                .setTextColor(Color.WHITE)
                .setText("编辑")
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWidth(DensityUtils.dp2px(60F))

            // 从右往左添加菜单，会从右往左显示
            rightMenu.addMenuItem(swipeRightMenu2)
            rightMenu.addMenuItem(swipeRightMenu1)
        }
        // Menu positions follow the order in which items were added in the creator above: 0 is the
        // blue edit item and 1 is the red delete item.
        checkItemRv.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            // 隐藏菜单
            menuBridge.closeMenu()
            // 按钮位置
            val menuPosition = menuBridge.position
            when (menuPosition) {
                0 -> {
                    // adapterPosition indexes the adapter's current data, which may be a filtered
                    // subset, so the entry is read from the adapter and not from checkDetailList.
                    showCheckInputDialog(tempCheckItemAdapter.data[adapterPosition])
                }

                1 -> {
                    // 点击删除
                    DoubleConfirmDialog(requireContext(), object : DoubleConfirmDialog.OnConfirmListener {
                        override fun onConfirmOk() {
                            // The shown row (the list may be filtered) is removed from the full list
                            // and the list is handed back, so the count and background follow.
                            checkDetailList.remove(tempCheckItemAdapter.data[adapterPosition])
                            // Handing the full list back drops any active filter, although the
                            // search text stays in searchEt.
                            tempCheckItemAdapter.setData(checkDetailList)
                            refreshCheckedItemCount()
                        }

                        override fun onConfirmCancel() {

                        }

                    }).setTitle("提示")
                        .setContent("确定删除该条录入记录吗？")
                        .show()
                }
            }
        }
        checkItemRv.adapter = tempCheckItemAdapter
        tempCheckItemAdapter.setData(checkDetailList)
        tempCheckItemAdapter.setOnClickListener { checkOrderDetailVO ->
        }

        // The dialog is only built here and shown later; confirming finishes the whole hosting
        // activity, not just this fragment.
        doubleConfirmDialog = DoubleConfirmDialog(
            requireContext(),
            object : DoubleConfirmDialog.OnConfirmListener {
                override fun onConfirmOk() {
                    activity?.finish()
                }

                override fun onConfirmCancel() {

                }
            }
        ).setTitle("提示")
            .setContent("确定返回吗？\n返回后未提交的记录会消失")

        // Sets the starting count and button state; with 0 entries the count reads "0" and the
        // submit button gets the grey background.
        refreshCheckedItemCount()

        // The search matches a case-sensitive substring in any of four fields, and null fields
        // never match because of the == true check. For example, "123" keeps an entry whose
        // barCode is "A1234" or whose pluCode is "123". Empty text restores the full list.
        searchEt.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (textView.getText().isEmpty()) {
                    tempCheckItemAdapter.setData(checkDetailList)
                } else {
                    val content = textView.getText().toString()
                    val resultList = ArrayList<CheckOrderDetailVO>()

                    for (checkOrderDetailVO in checkDetailList) {
                        val barCode = checkOrderDetailVO.barCode
                        val scItemName = checkOrderDetailVO.scItemName
                        val pluCode = checkOrderDetailVO.pluCode
                        val scItemCode = checkOrderDetailVO.scItemCode

                        if (barCode?.contains(content) == true ||
                            scItemName?.contains(content) == true ||
                            pluCode?.contains(content) == true ||
                            scItemCode?.contains(content) == true) {
                            resultList.add(checkOrderDetailVO)
                        }
                    }

                    tempCheckItemAdapter.setData(resultList)
                }
            }

            // Returning true consumes every editor action, including ones that are not
            // IME_ACTION_SEARCH.
            true
        }

        // 返回键控制
        dispatcher = requireActivity().onBackPressedDispatcher
        // The callback is enabled from the start, and it ignores a press while the dialog is
        // already showing so that repeated presses do not show the dialog again.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (doubleConfirmDialog.isShowing) {
                    return
                }
                doubleConfirmDialog.show()
            }
        }
        // Bound to this fragment's view lifecycle, the callback only intercepts back presses while
        // the view is started and is removed when the view is destroyed.
        dispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * A single handler serves all five views; onClick tells them apart by view id.
     */
    private fun bindListener() {
        backIfv.setOnClickListener(this)
        infraredModeTv.setOnClickListener(this)
        cameraModeTv.setOnClickListener(this)
        searchModeTv.setOnClickListener(this)
        finishTv.setOnClickListener(this)
    }

    private fun initBus() {
        // 接受DPDA传过来的条形码
        setOnScanValue {
            searchEt.setText(it)
            searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }

        // 其他页面返回的盘点模式切换
        (activity as CheckOrderActivity).let { activity ->
            activity.naviController.currentBackStackEntry?.savedStateHandle?.apply {
                // Another screen writes a mode value into this entry's saved state before
                // returning here, and each known value opens the matching entry screen. After
                // navigate, this fragment's entry is the previous one, so the removal below clears
                // the key it observed and keeps the value from firing again when the user comes
                // back. An unknown value only gets removed.
                this.getLiveData<Int>("PAGE_TEMP_CHECK_SWITCH_CHECK_MODE").observe(viewLifecycleOwner) { checkMode ->
                    if (checkMode == CheckMethodEnum.CAMERA.value) {
                        navigateTempScanCheckFragment(CheckMethodEnum.CAMERA.value)
                    } else if (checkMode == CheckMethodEnum.INFRARED.value) {
                        navigateTempScanCheckFragment(CheckMethodEnum.INFRARED.value)
                    } else if (checkMode == CheckMethodEnum.KEYBOARD.value) {
                        navigateTempSearchCheckFragment()
                    }
                    // 移除回退数据
                    (activity as CheckOrderActivity).naviController.previousBackStackEntry?.savedStateHandle?.remove<Int>(
                        "PAGE_TEMP_CHECK_SWITCH_CHECK_MODE"
                    )
                }
            }
        }
    }

    override fun onClick(view: View) {
        // Taps that come too soon after the last one are dropped before any branch runs.
        if (FastClickUtils.isFastClick()) {
            return
        }
        when (view.id) {
            R.id.back_ifv -> {
                CLog.e("临时盘点 点击返回")
                if (doubleConfirmDialog.isShowing) {
                    return
                }
                doubleConfirmDialog.show()
            }

            R.id.camera_mode_tv -> {
                CLog.e("临时盘点 点击相机模式")
                navigateTempScanCheckFragment(CheckMethodEnum.CAMERA.value)
            }

            R.id.finish_tv -> {
                CLog.e("临时盘点 点击提交")
                // Submitting does nothing when there are no entries. The button is disabled before
                // the request so that repeated taps cannot send it twice, and every failure path
                // below enables it again.
                if (this.checkDetailList.isEmpty()) {
                    return
                }
                finishTv.isEnabled = false
                insertTempCheckOrder()
            }

            R.id.infrared_mode_tv -> {
                CLog.e("临时盘点 点击红外模式")
                navigateTempScanCheckFragment(CheckMethodEnum.INFRARED.value)
            }

            R.id.search_mode_tv -> {
                CLog.e("临时盘点 点击键盘模式")
                navigateTempSearchCheckFragment()
            }
        }
    }

    /**
     * Builds one detail per entry, sending firstNum as the actual quantity and num1 as the
     * multi-unit quantity. The multi-unit type, unit id and transfer value are null when no unit
     * relation is selected.
     */
    private fun insertTempCheckOrder() {
        val insertTempCheckOrderReq = InsertTempCheckOrderReq()
        // tenantId is null when AppStatics.sShopVO is null.
        insertTempCheckOrderReq.tenantId = AppStatics.sShopVO?.tenantId

        val detailReqList = ArrayList<InsertTempCheckOrderReq.DetailReq>()
        for (checkOrderDetailVO in checkDetailList) {
            val detailReq = InsertTempCheckOrderReq.DetailReq()
            detailReq.actualNum = checkOrderDetailVO.firstNum

            detailReq.scItemId = checkOrderDetailVO.scItemId
            detailReq.measureType = checkOrderDetailVO.measureType
            detailReq.measureUnitId = checkOrderDetailVO.measureUnitId
            detailReq.scItemName = checkOrderDetailVO.scItemName
            detailReq.scItemCode = checkOrderDetailVO.scItemCode
            detailReq.cost = checkOrderDetailVO.cost
            // 多单位
            detailReq.multiMeasureType = checkOrderDetailVO.selectItemUnitRelationVO?.measureType
            detailReq.multiMeasureUnitId =
                checkOrderDetailVO.selectItemUnitRelationVO?.measureUnitId
            detailReq.multiNum = checkOrderDetailVO.num1
            detailReq.multiTransferVal = checkOrderDetailVO.selectItemUnitRelationVO?.transferVal

            // 批次
            detailReq.inventoryBatchCode = checkOrderDetailVO.inventoryBatchCode
            detailReq.inventoryBatchId = checkOrderDetailVO.inventoryBatchId

            detailReqList.add(detailReq)
        }
        insertTempCheckOrderReq.detailReqList = detailReqList
        // 提交临时盘点单
        NetWork.insertTempCheckOrder(insertTempCheckOrderReq) {
            onSuccess {
                if (it?.data == true) {
                    AppUtil.showToast("保存成功")
                    // Pops the back stack of the check_order_navigation host, which takes the user
                    // off this screen after a save.
                    Navigation.findNavController(requireActivity(), R.id.check_order_navigation)
                        .popBackStack()
                } else {
                    AppUtil.showToast(it?.message)
                    finishTv.isEnabled = true
                }
            }
            onFail {
                AppUtil.showToast(it?.message)
                finishTv.isEnabled = true
            }
            onError { err, code ->
                AppUtil.showNetWorkErrorToast()
                finishTv.isEnabled = true
            }
        }
    }

    /**
     * Passes the full list and the chosen mode under the keys the scan screen reads. The arguments
     * hold this same ArrayList object.
     */
    private fun navigateTempScanCheckFragment(checkMode: Int) {
        val bundle = Bundle().apply {
            putSerializable("TEMP_CHECK_DETAIL_LIST", this@TempCheckFragment.checkDetailList)
            putInt("CHECK_SCAN_MODE", checkMode)
        }
        (requireActivity() as CheckOrderActivity).naviController.navigate(R.id.action_tempCheckFragment_to_tempScanCheckFragment, bundle)
    }

    /**
     * Same as the scan navigation but with no mode, because the keyboard screen takes only the
     * list.
     */
    private fun navigateTempSearchCheckFragment() {
        val bundle = Bundle().apply {
            putSerializable("TEMP_CHECK_DETAIL_LIST", this@TempCheckFragment.checkDetailList)
        }
        (requireActivity() as CheckOrderActivity).naviController.navigate(R.id.action_tempCheckFragment_to_tempSearchCheckFragment, bundle)
    }

    /**
     * The count and the button background follow the full list, so filtering does not change them.
     */
    private fun refreshCheckedItemCount() {
        // 刷新已录入条数
        checkedItemCountTv.text = checkDetailList.size.toString()
        // 提交按钮状态
        if (checkDetailList.isEmpty()) {
            finishTv.setBackgroundResource(R.drawable.bg_b0b0b0_20)
        } else {
            finishTv.setBackgroundResource(R.drawable.bg_0075ff_20)
        }
    }

    /**
     * When the dialog calls back, the adapter gets the full list again so the edited row redraws,
     * which also clears any active filter.
     */
    private fun showCheckInputDialog(checkOrderDetailVO: CheckOrderDetailVO) {
        CheckInputDialog(requireContext(),  checkOrderDetailVO){
            tempCheckItemAdapter.setData(checkDetailList)
        }.show()
    }

}
