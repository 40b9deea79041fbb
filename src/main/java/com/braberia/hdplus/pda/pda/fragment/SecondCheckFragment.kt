/*
 * Shows the second check of one check order as two paged lists of detail lines: one filtered by a
 * loss quantity or amount with a comparison operator, and one of lines with no second count yet.
 * Each line still in the SECOND status opens an input dialog, and the entered count is saved as a
 * one-line request. The order object read from the fragment arguments in initView sets which
 * controls appear and which listeners are bound, so every other method depends on initView having
 * run first. Network results come back through callback objects that are given this fragment and
 * reach its internal adapters, page counters and follow-up methods. The finish button submits the
 * whole order and then polls every second behind a waiting dialog.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.ktExtension.gone
import com.braberia.hdplus.pda.common.ktExtension.visible
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.util.CLog
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.pda.activity.CheckOrderActivity
import com.braberia.hdplus.pda.pda.adapter.SecondCheckOrderDetailAdapter
import com.braberia.hdplus.pda.pda.bean.req.CheckOrderReq
import com.braberia.hdplus.pda.pda.bean.req.ScItemReq
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.dialog.CheckInputDialog
import com.braberia.hdplus.pda.pda.dialog.DoubleConfirmDialog
import com.braberia.hdplus.pda.pda.dialog.WaitingAsyncDialog
import com.braberia.hdplus.pda.pda.enums.CheckFilterOperatorSymbolTypeEnum
import com.braberia.hdplus.pda.pda.enums.CheckMethodEnum
import com.braberia.hdplus.pda.pda.enums.CheckOrderStatusEnum
import com.braberia.hdplus.pda.pda.enums.CheckWorkTypeEnum
import com.braberia.hdplus.pda.pda.widget.IconFontView
import com.braberia.hdplus.pda.pda.widget.dropdownAdapter.PopWrapHeightAdapter
import com.trello.rxlifecycle3.android.FragmentEvent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Implements View.OnClickListener itself so bindListener can register this one instance on every
 * clickable view, and onClick tells them apart by view id.
 */
class SecondCheckFragment : BaseFragment(), View.OnClickListener {
    /**
     * Assigned only in initView from the CHECK_ORDER_VO argument, and read by almost every other
     * method, so nothing that touches it may run before initView.
     */
    lateinit var checkOrderVO: CheckOrderVO

    /**
     * Backs the loss-filtered list. It is internal so code elsewhere in the module, such as the
     * callback objects built with this fragment, can reach it.
     */
    internal val secondCheckOrderDetailAdapter = SecondCheckOrderDetailAdapter()

    override fun getContentView(): Int {
        return R.layout.second_check_fragment
    }

    override fun afterCreateView(savedInstanceState: Bundle?) {
    }

    /**
     * The order matters: initView sets checkOrderVO, which bindListener reads, and
     * initDropDownView must build the popup before any dropdown click. The two queries differ only
     * in the checked flag: no flag loads the filtered list, and true asks for lines with a
     * non-null second actual number.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        bindListener()
        initBus()
        initDropDownView()
        queryCheckOrderDetailByOrderIdPaged()
        queryCheckOrderDetailByOrderIdPaged(true)
    }

    override fun afterDestroyView() {
    }

    private lateinit var backIfv: IconFontView
    private lateinit var finishTv: TextView
    private lateinit var cameraModeTv: TextView
    private lateinit var cameraModeIcon: IconFontView
    private lateinit var searchModeTv: TextView
    private lateinit var searchModeIcon: IconFontView
    private lateinit var firstCheckLabelTv: TextView
    private lateinit var secondCheckLabelTv: TextView
    private lateinit var completeCheckLabelTv: TextView
    private lateinit var infraredModeTv: TextView
    private lateinit var infraredModeIcon: IconFontView
    private lateinit var lossNumEt: EditText
    private lateinit var secondCheckItemRv: RecyclerView
    internal lateinit var checkedItemCountTv: TextView
    private lateinit var checkedItemCountLl: LinearLayout
    private lateinit var operatorSymbolTv: TextView
    private lateinit var lossTypeTv: TextView
    private lateinit var filterLl: LinearLayout
    private lateinit var checkedItemCountLabelTv: TextView
    private lateinit var uncheckedItemRv: RecyclerView
    private lateinit var showUncheckedItemTv: TextView

    private fun initView(view: View) {
        backIfv = view.findViewById(R.id.back_ifv)
        finishTv = view.findViewById(R.id.finish_tv)
        secondCheckItemRv = view.findViewById(R.id.second_check_item_rv)
        firstCheckLabelTv = view.findViewById(R.id.first_check_label_tv)
        secondCheckLabelTv = view.findViewById(R.id.second_check_label_tv)
        completeCheckLabelTv = view.findViewById(R.id.complete_check_label_tv)
        lossNumEt = view.findViewById(R.id.loss_num_et)
        infraredModeTv = view.findViewById(R.id.infrared_mode_tv)
        cameraModeTv = view.findViewById(R.id.camera_mode_tv)
        searchModeTv = view.findViewById(R.id.search_mode_tv)
        infraredModeIcon = view.findViewById(R.id.infrared_mode_icon)
        cameraModeIcon = view.findViewById(R.id.camera_mode_icon)
        searchModeIcon = view.findViewById(R.id.search_mode_icon)
        checkedItemCountTv = view.findViewById(R.id.checked_item_count_tv)
        checkedItemCountLl = view.findViewById(R.id.checked_item_count_ll)
        operatorSymbolTv = view.findViewById(R.id.operator_symbol_tv)
        lossTypeTv = view.findViewById(R.id.loss_type_tv)
        filterLl = view.findViewById(R.id.filter_ll)
        checkedItemCountLabelTv = view.findViewById(R.id.checked_item_count_label_tv)
        uncheckedItemRv = view.findViewById(R.id.unchecked_item_rv)
        showUncheckedItemTv = view.findViewById(R.id.show_unchecked_item_tv)

        // If the argument is absent, null is cast to a non-null type and the cast throws, so the
        // screen cannot open without an order.
        checkOrderVO = arguments?.getSerializable("CHECK_ORDER_VO") as CheckOrderVO
        // A null workType falls back to OPEN for both adapters, so both lists render the same way.
        secondCheckOrderDetailAdapter.workType = checkOrderVO.workType ?: CheckWorkTypeEnum.OPEN.value
        uncheckedItemAdapter.workType = checkOrderVO.workType ?: CheckWorkTypeEnum.OPEN.value

        // Taps on lines whose status is anything other than SECOND are ignored, so finished lines
        // cannot be edited.
        secondCheckOrderDetailAdapter.setOnClickListener { checkOrderDetailVO ->
            if (checkOrderDetailVO.status != CheckOrderStatusEnum.SECOND.value) {
                return@setOnClickListener
            }
            showCheckInputDialog(checkOrderDetailVO)
        }
        secondCheckItemRv.layoutManager = LinearLayoutManager(requireContext())
        secondCheckItemRv.adapter = secondCheckOrderDetailAdapter
        secondCheckItemRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Loads the next page only when scrolling stops and the last visible row is the
                // last item. With 50 items, row 49 must be visible. On an empty list both sides
                // are -1 (NO_POSITION), so that also counts as the bottom.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = secondCheckItemRv.layoutManager as LinearLayoutManager
                    if (layoutManager.findLastVisibleItemPosition() == secondCheckOrderDetailAdapter.itemCount - 1) {//滑动到底部
                        // maxPageNum starts at 0, so no further page is requested until it has
                        // been raised above the current pageNum.
                        if (pageNum < maxPageNum) {
                            pageNum++
                            queryCheckOrderDetailByOrderIdPaged()
                        }
                    }
                }
            }
        })

        // Same edit rule as the filtered list: only SECOND lines open the input dialog.
        uncheckedItemAdapter.setOnClickListener { checkOrderDetailVO ->
            if (checkOrderDetailVO.status != CheckOrderStatusEnum.SECOND.value) {
                return@setOnClickListener
            }
            showCheckInputDialog(checkOrderDetailVO)
        }
        uncheckedItemRv.layoutManager = LinearLayoutManager(requireContext())
        uncheckedItemRv.adapter = uncheckedItemAdapter
        uncheckedItemRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = uncheckedItemRv.layoutManager as LinearLayoutManager
                    if (layoutManager.findLastVisibleItemPosition() == uncheckedItemAdapter.itemCount - 1) {//滑动到底部
                        // Uses its own page counters, so paging the unchecked list never moves the
                        // filtered list's position.
                        if (uncheckedPageNum < maxUncheckedPageNum) {
                            uncheckedPageNum++
                            queryCheckOrderDetailByOrderIdPaged(false)
                        }
                    }
                }
            }
        })

        // Orders not in SECOND status are read-only here. Finishing, the three entry modes and the
        // checked/unchecked toggle are all hidden.
        if (checkOrderVO.status != CheckOrderStatusEnum.SECOND.value) {
            finishTv.gone()
            infraredModeTv.gone()
            infraredModeIcon.gone()
            cameraModeTv.gone()
            cameraModeIcon.gone()
            searchModeTv.gone()
            searchModeIcon.gone()
            checkedItemCountLl.gone()
        } else {
            finishTv.visible()
            infraredModeTv.visible()
            infraredModeIcon.visible()
            cameraModeTv.visible()
            cameraModeIcon.visible()
            searchModeTv.visible()
            searchModeIcon.visible()
            checkedItemCountLl.visible()
            // For multi-attribute orders (isMulti == 1), the finish button is relabelled. It is
            // hidden only when the company setting is present and exactly 0. A null isMulti or a
            // null setting leaves the button as it is.
            checkOrderVO.isMulti?.let {
                // 多属性单据
                if (it == 1) {
                    finishTv.text = "审核"
                    // 多属性单据且不允许复盘提交
                    if (AppStatics.sCompanySettingsVO?.emisCheckOrderSubmit != null && AppStatics.sCompanySettingsVO?.emisCheckOrderSubmit == 0) {
                        finishTv.gone()
                    }
                }
            }
        }

        // Only the search action refreshes from page 0 and hides the keyboard. The listener
        // returns true for every action, so all of them are consumed.
        lossNumEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refreshCheckOrderDetail()
                hideInput()
            }
            true
        }

        // CLOSE orders hide the filter row. The filter values themselves are still sent by the
        // query whenever the loss field holds text.
        if (checkOrderVO.workType == CheckWorkTypeEnum.CLOSE.value) {
            filterLl.gone()
        }

        // The callback is tied to this fragment's view lifecycle. It pops back to checkOrderFragment
        // and leaves that screen on the stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true /* enabled by default */) {
            // Pops back to checkOrderFragment, the same target as the on-screen back icon, so both
            // exits land on the same screen.
            override fun handleOnBackPressed() {
                CLog.e("复盘页面 点击物理返回键")
                Navigation.findNavController(requireActivity(), R.id.check_order_navigation).popBackStack(R.id.checkOrderFragment, false)
            }
        })
    }

    /**
     * Only views bound here reach onClick. The two status labels are bound by order status: the
     * first-check label for SECOND and COMPLETE, and the complete label only for COMPLETE. Other
     * statuses leave both labels inert.
     */
    private fun bindListener() {
        backIfv.setOnClickListener(this)
        finishTv.setOnClickListener(this)
        infraredModeTv.setOnClickListener(this)
        cameraModeTv.setOnClickListener(this)
        searchModeTv.setOnClickListener(this)
        lossTypeTv.setOnClickListener(this)
        operatorSymbolTv.setOnClickListener(this)
        checkedItemCountLl.setOnClickListener(this)

        if (checkOrderVO.status == CheckOrderStatusEnum.SECOND.value) {
            firstCheckLabelTv.setOnClickListener(this)
        } else if (checkOrderVO.status == CheckOrderStatusEnum.COMPLETE.value) {
            firstCheckLabelTv.setOnClickListener(this)
            completeCheckLabelTv.setOnClickListener(this)
        }
    }

    private fun initBus() {
        // Requires the host to be CheckOrderActivity, or the cast throws. It listens for a check
        // mode passed back through this back-stack entry by another screen.
        val savedStateHandle = (activity as CheckOrderActivity).naviController.currentBackStackEntry?.savedStateHandle
        savedStateHandle
            ?.getLiveData<Int>("PAGE_SECOND_CHECK_SWITCH_CHECK_MODE")?.observe(viewLifecycleOwner) {
                // Camera and infrared open the scan screen in that mode, and keyboard opens the
                // search screen. Any other value is ignored, but it is still removed below.
                when (it) {
                    CheckMethodEnum.CAMERA.value -> {
                        navigateSecondScanCheckFragment(CheckMethodEnum.CAMERA.value)
                    }
                    CheckMethodEnum.INFRARED.value -> {
                        navigateSecondScanCheckFragment(CheckMethodEnum.INFRARED.value)
                    }
                    CheckMethodEnum.KEYBOARD.value -> {
                        navigateSecondSearchCheckFragment()
                    }
                }
                // Removing the key after handling keeps the same mode from being delivered again
                // to a later observer and re-triggering navigation.
                savedStateHandle
                    ?.remove<Int>("PAGE_SECOND_CHECK_SWITCH_CHECK_MODE")
            }
    }

    /**
     * Holds the id of the view that opened the shared popup. onClick sets it before showing the
     * popup, and the item listener reads it to know which field to update.
     */
    private var currentDd = 0
    /**
     * Sent as operatorSymbolType only when the loss field is non-empty.
     */
    private var operatorSymbol = CheckFilterOperatorSymbolTypeEnum.GREATER_OR_EQUAL.value
    /**
     * One list backs the popup adapter for both dropdowns. onClick clears and refills it before
     * each showing.
     */
    private val popupStrings = ArrayList<String>()
    private lateinit var popupWindow: PopupWindow
    private lateinit var popWrapHeightAdapter: PopWrapHeightAdapter // RecyclerView适配器

    /**
     * One PopupWindow and adapter are built once and reused by both dropdowns. This must run
     * before either dropdown is clicked, since both fields are lateinit.
     */
    private fun initDropDownView() {
        popupWindow = PopupWindow(requireContext())
        popWrapHeightAdapter = PopWrapHeightAdapter(popupStrings) // RecyclerView数据填充

        val view = layoutInflater.inflate(R.layout.popwindow_view_wrap_group, null)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = popWrapHeightAdapter
        popupWindow.contentView = view
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Together with the background drawable, this lets a touch outside the popup dismiss it.
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.drawable_pop_white_bg))

        // RecyclerView的点击事件 ，注意RecyclerView没有 setOnClickListener 这个方法
        popWrapHeightAdapter.setMyItemClickListener { _, position ->
            when (currentDd) {
                R.id.loss_type_tv -> {
                    // The position is stored directly. Index 0 is the quantity entry and index 1
                    // the amount entry, matching LOSS_NUM and LOSS_AMOUNT and the order in which
                    // onClick fills the list.
                    lossType = position
                    lossTypeTv.text = popWrapHeightAdapter.getItem(position)
                }
                R.id.operator_symbol_tv -> {
                     // Indexes 0 to 3 map to operator values 1 to 4 through position + 1, so the
                     // third entry (index 2) becomes 3. Index 4 takes NOT_EQUAL's value directly.
                     // If of() finds no entry, the label text becomes null.
                     if (position == 4) {
                         operatorSymbol = CheckFilterOperatorSymbolTypeEnum.NOT_EQUAL.value
                         operatorSymbolTv.text = CheckFilterOperatorSymbolTypeEnum.NOT_EQUAL.desc
                     } else {
                         operatorSymbol = position + 1
                         val checkFilterOperatorSymbolTypeEnum = CheckFilterOperatorSymbolTypeEnum.of(operatorSymbol)
                         operatorSymbolTv.text = checkFilterOperatorSymbolTypeEnum?.desc
                     }
                }
            }

            // Dismisses after every pick, even when currentDd matches neither dropdown.
            popupWindow.dismiss()
        }
    }

    override fun onClick(v: View) {
        // Clicks that come too soon after the previous one are dropped before any dispatch.
        if (FastClickUtils.isFastClick())
            return
        when (v.id) {
            R.id.back_ifv -> {
                CLog.e("复盘 点击返回")
                Navigation.findNavController(requireActivity(), R.id.check_order_navigation).popBackStack(R.id.checkOrderFragment, false)
            }
            R.id.finish_tv -> {
                CLog.e("复盘 点击完成")

                // Only confirming submits the order. Cancel closes the dialog with no side effect.
                DoubleConfirmDialog(requireActivity(), object: DoubleConfirmDialog.OnConfirmListener {
                    override fun onConfirmOk() {
                        secondCheckOrder()
                    }

                    override fun onConfirmCancel() {
                    }
                })
                    .setTitle("提示")
                    .setContent("确定完成复盘\n（未盘点的商品默认为初盘数量）")
                    .show()
            }
            R.id.first_check_label_tv -> {
                CLog.e("复盘 点击初盘")
                navigateFirstCheckFragment()
            }
            R.id.infrared_mode_tv -> {
                CLog.e("复盘 点击红外模式")
                navigateSecondScanCheckFragment(CheckMethodEnum.INFRARED.value)
            }
            R.id.camera_mode_tv -> {
                CLog.e("复盘 点击相机模式")
                navigateSecondScanCheckFragment(CheckMethodEnum.CAMERA.value)
            }
            R.id.search_mode_tv -> {
                CLog.e("复盘 点击键盘模式")
                navigateSecondSearchCheckFragment()
            }
            R.id.operator_symbol_tv -> {
                // Recorded so the popup's item listener applies the pick to the operator field.
                currentDd = v.id
                popupStrings.clear()
                popupStrings.add("小于")
                popupStrings.add("大于")
                popupStrings.add("小于等于")
                popupStrings.add("大于等于")
                popupStrings.add("不等于")
                popWrapHeightAdapter.notifyDataSetChanged()
                // The popup takes the anchor's width and opens directly below it.
                popupWindow.width = v.width
                popupWindow.showAsDropDown(v)
            }
            R.id.loss_type_tv -> {
                currentDd = v.id
                popupStrings.clear()
                popupStrings.add("盈亏数量")
                popupStrings.add("盈亏金额")
                popWrapHeightAdapter.notifyDataSetChanged()
                popupWindow.width = v.width
                popupWindow.showAsDropDown(v)
            }
            R.id.checked_item_count_ll -> {
                // Each tap flips between the two lists. Showing unchecked items reloads them from
                // page 0. Switching back restores the label from checkedItemCount without querying
                // the filtered list again.
                isShowUncheckedItem = !isShowUncheckedItem
                if (isShowUncheckedItem) {
                    uncheckedItemRv.visible()
                    secondCheckItemRv.gone()
                    checkedItemCountLabelTv.text = "未盘商品条数："
                    showUncheckedItemTv.text = "返回"
                    refreshUncheckedItem()
                } else {
                    uncheckedItemRv.gone()
                    secondCheckItemRv.visible()
                    checkedItemCountLabelTv.text = "已盘商品条数："
                    showUncheckedItemTv.text = "查看未盘商品"
                    checkedItemCountTv.text = checkedItemCount.toString()
                }
            }
            // Bound only for COMPLETE orders in bindListener, so this branch runs only for those.
            R.id.complete_check_label_tv -> {
                CLog.e("复盘 点击调整")
                navigateCompleteCheckFragment()
            }
        }
    }

    /**
     * Page counter and size for the filtered list. Both pageNum and pageSize are also sent by the
     * checked-count query, which has no counter of its own.
     */
    var pageNum = 0
    internal var pageSize = 50
    internal var maxPageNum = 0
    /**
     * Shown again in the count label when the user switches back from the unchecked list.
     */
    var checkedItemCount = 0
    /**
     * Resets to page 0 and scrolls to the top before querying, so the new filter's results are not
     * shown from a stale scroll position.
     */
    private fun refreshCheckOrderDetail() {
        pageNum = 0
        secondCheckItemRv.scrollToPosition(0)
        queryCheckOrderDetailByOrderIdPaged()
    }

    /**
     * Tracks which of the two lists is visible. It is flipped only by the count toggle in onClick.
     */
    internal var isShowUncheckedItem = false
    /**
     * A second instance of the same adapter class, so both lists share row layout and click
     * handling.
     */
    val uncheckedItemAdapter = SecondCheckOrderDetailAdapter()
    internal var uncheckedPageNum = 0
    internal var maxUncheckedPageNum = 0

    /**
     * Same reset-then-query order as refreshCheckOrderDetail, but for the unchecked list's
     * counter.
     */
    internal fun refreshUncheckedItem() {
        uncheckedPageNum = 0
        uncheckedItemRv.scrollToPosition(0)
        queryCheckOrderDetailByOrderIdPaged(false)
    }

    // loss 为 0 表示盈亏数量，为 1 表示盈亏金额
    private var lossType: Int = LOSS_NUM

    /**
     * The checked flag picks one of three queries. With false, it sends uncheckedPageNum and asks
     * for lines with a null second actual number. With true, it asks for lines with a non-null
     * one. With null, it applies the loss filter. For example, false with uncheckedPageNum 2 sends
     * pageNum "2". The other fixed values are sent as strings.
     */
    private fun queryCheckOrderDetailByOrderIdPaged(checked: Boolean? = null) {
        showLoading()

        val req = HashMap<String, String>()
        req["orderId"] = checkOrderVO.orderId.toString()
        req["pageNum"] = (if (checked == false) uncheckedPageNum else pageNum).toString()
        req["pageSize"] = pageSize.toString()
        req["status"] = 1.toString()
        req["showInventory"] = 0.toString()
        req["sort"] = 2.toString()
        req["field"] = 83.toString()
        // 此为复盘查询已有数量
        if (checked == true) {
            req["nonNullSecondActualNum"] = 1.toString()
        } else if (checked == false) {
            req["nullSecondActualNum"] = 1.toString()
        } else {
            // 此为查询有盈亏的
            if (lossNumEt.text.isNotEmpty()) {
                req["operatorSymbolType"] = operatorSymbol.toString()
                // The entered text is sent as typed, under the lossNum or lossAmount key depending
                // on which dropdown entry was picked last.
                if (lossType == LOSS_NUM) {
                    req["lossNum"] = lossNumEt.text.toString()
                } else if (lossType == LOSS_AMOUNT) {
                    req["lossAmount"] = lossNumEt.text.toString()
                }
            }
        }

        // The checked flag goes to the result block so that it can tell which of the three queries
        // the response answers.
        NetWork.queryCheckOrderDetailByOrderIdPaged(req, CheckOrderDetailQueryBlock(checked, this))
    }

    /**
     * Requests item information for one page of detail lines. Item ids are turned into strings and
     * collected into a set, so repeated items on a page are requested only once.
     */
    internal fun queryScItemListWithInfo(checkOrderDetailPageList: List<CheckOrderDetailVO>, checked: Boolean?) {
        val req = ScItemReq.QueryReq()
        req.forUnitList = 1
        val scItemIdSet = ArrayList<String>()
        for (checkOrderDetailVO in checkOrderDetailPageList) {
            scItemIdSet.add(checkOrderDetailVO.scItemId.toString())
        }
        req.scItemIdSet = scItemIdSet.toSet()
        // The page list and checked flag go with the success callback so the item data can be
        // paired with the page it was requested for.
        NetWork.queryScItemListWithInfo(req) {
            onSuccess(ScItemListSuccessCallback(this@SecondCheckFragment, checkOrderDetailPageList, checked))
            onFail(ScItemListFailCallback(this@SecondCheckFragment))
            onError(ScItemListErrorCallback(this@SecondCheckFragment))
        }
    }

    /**
     * Sends a request holding one detail line. The second count, the chosen unit fields, num2 as
     * multiNum, the batch fields and cost are copied from the line. With no unit selected, the
     * three multi-unit fields are null.
     */
    private fun saveCheckOrder(checkOrderDetailVO: CheckOrderDetailVO, isAdd: Boolean) {
        showLoading()

        val checkOrderReq = CheckOrderReq()
        checkOrderReq.orderId = checkOrderVO.orderId
        val detailReq = CheckOrderReq.DetailReq()
        detailReq.detailId = checkOrderDetailVO.detailId
        detailReq.measureType = checkOrderDetailVO.measureType
        detailReq.secondNum = checkOrderDetailVO.secondNum
        detailReq.scItemId = checkOrderDetailVO.scItemId
        detailReq.multiMeasureType = checkOrderDetailVO.selectItemUnitRelationVO?.measureType
        detailReq.multiMeasureUnitId = checkOrderDetailVO.selectItemUnitRelationVO?.measureUnitId
        detailReq.multiTransferVal = checkOrderDetailVO.selectItemUnitRelationVO?.transferVal
        detailReq.multiNum = checkOrderDetailVO.num2

        detailReq.inventoryBatchCode = checkOrderDetailVO.inventoryBatchCode
        detailReq.inventoryBatchId = checkOrderDetailVO.inventoryBatchId
        detailReq.multiCost = checkOrderDetailVO.cost
        checkOrderReq.detailReqList = listOf(detailReq)

        NetWork.saveCheckOrder(checkOrderReq) {
            // isAdd is handed to the success callback, so it knows whether the dialog added a
            // first count or changed an existing one.
            onSuccess(SaveCheckOrderCallback(this@SecondCheckFragment, checkOrderDetailVO, isAdd))
            onFail(SaveCheckOrderFailureHandler(this@SecondCheckFragment))
            onError(SaveCheckOrderErrorHandler(this@SecondCheckFragment))
        }
    }

    /**
     * Success starts the wait-and-poll dialog. Failure and error show a toast.
     */
    private fun secondCheckOrder() {
        // Only the order id is sent. The confirm text says lines not counted in this round keep
        // their first-check quantity.
        val checkOrderReq = CheckOrderReq()
        checkOrderReq.orderId = checkOrderVO.orderId
        NetWork.secondCheckOrder(checkOrderReq) {
            onSuccess(SecondCheckOrderSuccessHandler(this@SecondCheckFragment))
            // Unlike the success handler, the fail and error handlers are passed without this
            // fragment.
            onFail(SecondCheckOrderMessageHandler)
            onError(SecondCheckOrderErrorHandler)
        }
    }

    /**
     * Internal so the success handler can start it after the order is submitted. The dialog's back
     * action pops to checkOrderFragment, like the physical back key.
     */
    internal fun waitAsyncSecond() {
        // Assigned in onSubscribe; the handler disposes it once the order reaches COMPLETE.
        val disposable = Ref.ObjectRef<Disposable>()

        val waitingAsyncDialog = WaitingAsyncDialog(requireActivity())
                .setTip("处理中，请稍等")
                .setOnBackPressedListener {
                    CLog.e("复盘页面 点击物理返回键")
                    Navigation.findNavController(requireActivity(), R.id.check_order_navigation).popBackStack(R.id.checkOrderFragment, false)
                }
        // The dialog is shown before polling starts. Polling ticks every 1000 ms, with the first
        // tick one second after subscribing, and stops at the fragment's DESTROY event. The
        // observer receives the dialog and the disposable holder.
        waitingAsyncDialog.show()

        // 每秒轮询盘单，复盘完成后进入调整页；页面销毁时自动取消
        Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent<Long>(FragmentEvent.DESTROY))
                .subscribe(WaitAsyncSecondObserver(disposable, this, waitingAsyncDialog))
    }

    /**
     * An isMulti of exactly 0 opens the single-attribute first check. Any other value, null
     * included, opens the multi-attribute one.
     */
    private fun navigateFirstCheckFragment() {
        val bundle = Bundle()
        bundle.putSerializable("CHECK_ORDER_VO", checkOrderVO)
        if (checkOrderVO.isMulti == 0) {
            Navigation.findNavController(requireActivity(), R.id.check_order_navigation)
                    .navigate(R.id.action_secondCheckFragment_to_singleFirstCheckFragment, bundle)
        } else {
            Navigation.findNavController(requireActivity(), R.id.check_order_navigation)
                    .navigate(R.id.action_secondCheckFragment_to_multiFirstCheckFragment, bundle)
        }
    }

    /**
     * Internal so code outside this class, such as the polling observer, can move to the
     * adjustment screen.
     */
    internal fun navigateCompleteCheckFragment() {
        val bundle = Bundle()
        bundle.putSerializable("CHECK_ORDER_VO", checkOrderVO)
        Navigation.findNavController(requireActivity(), R.id.check_order_navigation)
                .navigate(R.id.action_secondCheckFragment_to_completeCheckFragment, bundle)
    }

    /**
     * The scan mode travels in the bundle with the order, so one destination serves both camera
     * and infrared.
     */
    private fun navigateSecondScanCheckFragment(scanMode: Int) {
        val bundle = Bundle()
        bundle.putInt("CHECK_SCAN_MODE", scanMode)
        bundle.putSerializable("CHECK_ORDER_VO", checkOrderVO)
        Navigation.findNavController(requireActivity(), R.id.check_order_navigation)
                .navigate(R.id.action_secondCheckFragment_to_secondScanCheckFragment, bundle)
    }

    private fun navigateSecondSearchCheckFragment() {
        val bundle = Bundle()
        bundle.putSerializable("CHECK_ORDER_VO", checkOrderVO)
        Navigation.findNavController(requireActivity(), R.id.check_order_navigation)
                .navigate(R.id.action_secondCheckFragment_to_secondSearchCheckFragment, bundle)
    }

    /**
     * isAdd is fixed before the dialog opens, from whether num2 was null. If the dialog returns
     * null, nothing is saved.
     */
    private fun showCheckInputDialog(checkOrderDetailVO: CheckOrderDetailVO) {
        // 如果当前复盘数量空则为添加模式否则为修改模式
        val isAdd = checkOrderDetailVO.num2 == null
        CheckInputDialog(requireContext(), checkOrderDetailVO) { checkOrderDetailVO ->
            checkOrderDetailVO?.let {
                saveCheckOrder(it, isAdd)
            }
        }.show()
    }

    /**
     * These values equal the positions of the two loss-type entries in the popup, which is why the
     * picked position is stored in lossType directly.
     */
    companion object {
        const val LOSS_NUM = 0
        const val LOSS_AMOUNT = 1
    }
}
