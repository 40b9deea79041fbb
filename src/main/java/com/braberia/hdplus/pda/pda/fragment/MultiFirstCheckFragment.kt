/*
 * Shows one check order in its first-count stage as two paged lists, entry records and a summary,
 * and lets the user search, edit, delete, add entries and finish the count. The order comes from
 * the fragment arguments, and its status decides which actions appear: new entry, swipe edit and
 * delete, finish, and the links to the second-check and complete screens. Each network call passes
 * its result to a handler object built with this fragment, which is why the page counters,
 * adapters and several methods are internal. initView must run before bindListener and initData,
 * because both read checkOrderVO and the views it binds. Finishing calls firstCheckOrder, and
 * waitAsyncFirst polls every second behind a waiting dialog.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.ktExtension.gone
import com.braberia.hdplus.pda.common.ktExtension.invisible
import com.braberia.hdplus.pda.common.ktExtension.visible
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.CLog
import com.braberia.hdplus.pda.common.util.DensityUtils
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.pda.adapter.MultiFirstCheckInputDetailAdapter
import com.braberia.hdplus.pda.pda.adapter.MultiFirstCheckSummaryDetailAdapter
import com.braberia.hdplus.pda.pda.bean.req.BulkModifyCheckOrderInputDetailReq
import com.braberia.hdplus.pda.pda.bean.req.CheckOrderReq
import com.braberia.hdplus.pda.pda.bean.req.QueryCheckOrderInputDetailPagedReq
import com.braberia.hdplus.pda.pda.bean.req.ScItemReq
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderInputDetailVO
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.dialog.CheckInputDialog
import com.braberia.hdplus.pda.pda.dialog.DoubleConfirmDialog
import com.braberia.hdplus.pda.pda.dialog.WaitingAsyncDialog
import com.braberia.hdplus.pda.pda.enums.CheckOrderStatusEnum
import com.braberia.hdplus.pda.pda.enums.CheckWorkTypeEnum
import com.braberia.hdplus.pda.pda.widget.IconFontView
import com.braberia.hdplus.pda.pda.widget.textwatcher.CustomTextWatcher
import com.trello.rxlifecycle3.android.FragmentEvent
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * The base-class hooks set the order of work: afterViewCreated binds views, wires listeners, hooks
 * the scanner, and then loads both lists.
 */
class MultiFirstCheckFragment : BaseFragment(), View.OnClickListener {

    private lateinit var backIfv: IconFontView
    private lateinit var firstCheckLabelTv: TextView
    private lateinit var secondCheckLabelTv: TextView
    private lateinit var completeCheckLabelTv: TextView
    private lateinit var firstCheckDetailTv: TextView
    private lateinit var firstCheckSummaryTv: TextView
    private lateinit var firstCheckDetailRv: SwipeRecyclerView
    private lateinit var firstCheckSummaryRv: RecyclerView
    private lateinit var newInputTv: TextView
    private lateinit var finishTv: TextView
    private lateinit var searchEt: EditText
    private lateinit var clearIfv: IconFontView
    private lateinit var firstCheckDetailUnderline: View
    private lateinit var firstCheckSummaryUnderline: View

    /**
     * Both adapters are created with the fragment, not with its view, so the same instances are
     * attached again if the view is rebuilt.
     */
    internal val multiFirstCheckInputDetailAdapter = MultiFirstCheckInputDetailAdapter()
    internal val multiFirstCheckSummaryDetailAdapter = MultiFirstCheckSummaryDetailAdapter()

    companion object {
        const val TAB_DETAIL = 0
        const val TAB_SUMMARY = 1
    }

    /**
     * This is set only in initView from the "CHECK_ORDER_VO" argument, so reading it before
     * initView has run throws.
     */
    internal lateinit var checkOrderVO: CheckOrderVO

    /**
     * This starts on the detail tab, and refreshTab returns early when asked for the tab already
     * shown, so the first layout must match the detail tab.
     */
    private var currentTab = TAB_DETAIL

    /**
     * Page numbers start at 0 and are sent as they are. The counters are internal so code outside
     * the class, such as the handler objects given this fragment, can read or update them. Paging
     * continues only while pageNum is below maxPageNum.
     */
    internal var detailPageNum = 0
    internal var detailPageSize = 15
    internal var maxDetailPageNum = 0

    internal var summaryPageNum = 0
    internal var summaryPageSize = 15
    internal var maxSummaryPageNum = 0

    /**
     * 当前tab为录入明细时的搜索框文本
     */
    private var inputDetailSearchContent = ""

    /**
     * 当前tab为录入汇总时的搜索框文本
     */
    private var summaryDetailSearchContent = ""

    override fun getContentView(): Int = R.layout.multi_first_check_fragment

    override fun afterCreateView(savedInstanceState: Bundle?) {
    }

    /**
     * initView runs first because bindListener reads checkOrderVO.status and initData builds
     * queries from searchEt.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        bindListener(view)
        initBus()
        initData()
    }

    override fun afterDestroyView() {
    }

    private fun initBus() {
        // A scanned value replaces the search text before the refresh, so the query built next
        // reads the scanned code. It is also stored as the current tab's search text, so switching
        // tabs restores it.
        setOnScanValue {
            searchEt.setText(it)
            if (currentTab == TAB_DETAIL) {
                firstCheckDetailRv.scrollToPosition(0)
                inputDetailSearchContent = it
                refreshDetail()
            } else if (currentTab == TAB_SUMMARY) {
                firstCheckSummaryRv.scrollToPosition(0)
                summaryDetailSearchContent = it
                refreshSummary()
            }
        }
    }

    private fun initView(view: View) {
        backIfv = view.findViewById(R.id.back_ifv)
        firstCheckLabelTv = view.findViewById(R.id.first_check_label_tv)
        secondCheckLabelTv = view.findViewById(R.id.second_check_label_tv)
        completeCheckLabelTv = view.findViewById(R.id.complete_check_label_tv)
        firstCheckDetailTv = view.findViewById(R.id.first_check_detail_tv)
        firstCheckSummaryTv = view.findViewById(R.id.first_check_summary_tv)
        firstCheckDetailRv = view.findViewById(R.id.first_check_detail_rv)
        firstCheckSummaryRv = view.findViewById(R.id.first_check_summary_rv)
        newInputTv = view.findViewById(R.id.new_input_tv)
        finishTv = view.findViewById(R.id.finish_tv)
        searchEt = view.findViewById(R.id.search_et)
        firstCheckDetailUnderline = view.findViewById(R.id.first_check_detail_underline)
        firstCheckSummaryUnderline = view.findViewById(R.id.first_check_summary_underline)
        clearIfv = view.findViewById(R.id.clear_ifv)

        // If the argument is missing or has another type, the cast fails and the fragment crashes
        // while building its view.
        checkOrderVO = arguments?.getSerializable("CHECK_ORDER_VO") as CheckOrderVO

        // Only an order in FIRST status gets the new-entry button and the swipe menu. Row clicks
        // are guarded by the same check below, so lists for other statuses are read-only.
        if (checkOrderVO.status != CheckOrderStatusEnum.FIRST.value) {
            newInputTv.invisible()
        } else {
            newInputTv.visible()
            firstCheckDetailRv.setSwipeMenuCreator { _, rightMenu, _ ->
                val deleteItem = SwipeMenuItem(requireContext())
                    .setBackgroundColor(Color.parseColor("#F55030"))
                    .setTextColor(Color.WHITE)
                    .setText("删除")
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(DensityUtils.dp2px(60f))

                val editItem = SwipeMenuItem(requireContext())
                    .setBackgroundColor(Color.parseColor("#3C95FF"))
                    .setTextColor(Color.WHITE)
                    .setText("编辑")
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(DensityUtils.dp2px(60f))
                // Edit is added before delete, so menu position 0 means edit and 1 means delete,
                // matching the when below.
                rightMenu.addMenuItem(editItem)
                rightMenu.addMenuItem(deleteItem)
            }
            // adapterPosition is the row that was swiped. Edit reads that row from the adapter
            // data now, and delete hands the position to the confirm listener.
            firstCheckDetailRv.setOnItemMenuClickListener { menuBridge, adapterPosition ->
                menuBridge.closeMenu()
                when (menuBridge.position) {
                    0 -> {
                        showCheckInputDialog(multiFirstCheckInputDetailAdapter.data[adapterPosition])
                    }

                    1 -> {
                        DoubleConfirmDialog(requireContext(), InitViewConfirmListener(this, adapterPosition))
                            .setTitle("提示").setContent("确定删除该条录入记录吗？")
                            .show()
                    }
                }
            }
        }

        firstCheckDetailRv.layoutManager = LinearLayoutManager(requireContext())
        firstCheckDetailRv.addItemDecoration(DefaultItemDecoration(Color.parseColor("#E2E2E2")))
        firstCheckDetailRv.adapter = multiFirstCheckInputDetailAdapter

        firstCheckSummaryRv.layoutManager = LinearLayoutManager(requireContext())
        firstCheckSummaryRv.adapter = multiFirstCheckSummaryDetailAdapter
        // If the order has no work type, the summary adapter falls back to OPEN.
        multiFirstCheckSummaryDetailAdapter.workType = checkOrderVO.workType ?: CheckWorkTypeEnum.OPEN.value
        multiFirstCheckInputDetailAdapter.setOnClickListener {
            if (checkOrderVO.status == CheckOrderStatusEnum.FIRST.value) {
                showCheckInputDialog(it)
            }
        }
        // This is infinite scroll. When scrolling stops on the last row and more pages remain, the
        // next page is requested. For example, after two pages of 15 rows, itemCount is 30; if the
        // last visible position is 29 and detailPageNum 1 is below maxDetailPageNum, page 2 is
        // loaded.
        firstCheckDetailRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (((firstCheckDetailRv.layoutManager) as LinearLayoutManager).findLastVisibleItemPosition() == multiFirstCheckInputDetailAdapter.itemCount - 1 && detailPageNum < maxDetailPageNum) {
                        ++detailPageNum
                        queryCheckOrderInputDetailPaged()
                    }
                }
            }
        })
        // This is the same infinite-scroll rule for the summary list, using the summary counters
        // and query.
        firstCheckSummaryRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (((firstCheckSummaryRv.layoutManager) as LinearLayoutManager).findLastVisibleItemPosition() == multiFirstCheckSummaryDetailAdapter.itemCount - 1 && summaryPageNum < maxSummaryPageNum) {
                        ++summaryPageNum
                        queryCheckOrderDetailByOrderIdPaged()
                    }
                }
            }
        })

        // Search runs only on the IME search action. The listener returns true for every action,
        // so the editor's default handling never runs.
        searchEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (currentTab == TAB_DETAIL) {
                    firstCheckDetailRv.scrollToPosition(0)
                    inputDetailSearchContent = searchEt.text.toString()
                    refreshDetail()
                } else if (currentTab == TAB_SUMMARY) {
                    firstCheckSummaryRv.scrollToPosition(0)
                    summaryDetailSearchContent = searchEt.text.toString()
                    refreshSummary()
                }
                // The keyboard is hidden after each search, whichever tab is shown.
                hideInput()
            }
            true
        }

        // Registered with the view's lifecycle as owner, so the callback goes away with the view. Back pops
        // straight to the order list instead of the previous screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                CLog.e("多人初盘页面 点击物理返回键")
                Navigation.findNavController(requireActivity(), R.id.check_order_navigation)
                    .popBackStack(R.id.checkOrderFragment, false)
            }
        })
    }

    /**
     * The second-check label is clickable only for SECOND and COMPLETE orders, and the complete
     * label only for COMPLETE. In FIRST status neither label reacts.
     */
    private fun bindListener(view: View) {
        backIfv.setOnClickListener(this)
        firstCheckDetailTv.setOnClickListener(this)
        firstCheckSummaryTv.setOnClickListener(this)
        finishTv.setOnClickListener(this)
        newInputTv.setOnClickListener(this)
        when (checkOrderVO.status) {
            CheckOrderStatusEnum.SECOND.value -> {
                secondCheckLabelTv.setOnClickListener(this)
            }

            CheckOrderStatusEnum.COMPLETE.value -> {
                secondCheckLabelTv.setOnClickListener(this)
                completeCheckLabelTv.setOnClickListener(this)
            }
        }
        clearIfv.setOnClickListener(this)
        // The clear icon is shown only while the search box has text, including text set by code,
        // such as a scan or a tab switch.
        searchEt.addTextChangedListener(object : CustomTextWatcher(0, 0) {
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    clearIfv.gone()
                } else {
                    clearIfv.visible()
                }
            }
        })
    }

    override fun onClick(v: View) {
        // A click that comes too soon after the previous one is dropped without doing anything.
        if (FastClickUtils.isFastClick()) {
            return
        }
        when (v.id) {
            R.id.back_ifv -> {
                CLog.e("多人初盘 点击返回")
                Navigation.findNavController(requireActivity(), R.id.check_order_navigation)
                    .popBackStack(R.id.checkOrderFragment, false)
            }

            R.id.first_check_detail_tv -> {
                CLog.e("多人初盘 点击录入明细")
                refreshTab(TAB_DETAIL)
            }

            R.id.first_check_summary_tv -> {
                CLog.e("多人初盘 点击录入汇总")
                refreshTab(TAB_SUMMARY)
            }

            R.id.new_input_tv -> {
                CLog.e("多人初盘 点击新建录入")
                navigateMultiFirstCheckInputFragment()
            }

            R.id.complete_check_label_tv -> {
                CLog.e("多人初盘 点击调整")
                navigateCompleteCheckFragment()
            }

            R.id.finish_tv -> {
                CLog.e("多人初盘 点击完成")
                // Finish sends checkAllSetNum 1.
                firstCheckOrder(1)
            }

            R.id.second_check_label_tv -> {
                CLog.e("多人初盘 点击复盘")
                navigateSecondCheckFragment()
            }

            R.id.clear_ifv -> {
                CLog.e("多人初盘 点击清空搜索")
                searchEt.text.clear()
                // Clearing and then firing the search action reruns the search path with empty
                // text. This resets the current tab's stored search and reloads that tab from page
                // 0.
                searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            }
        }
    }

    /**
     * 切换当前tab
     *
     * @param tab Int
     */
    private fun refreshTab(tab: Int) {
        // Asking for the tab already shown does nothing, so the list is not reloaded and the
        // search text is not touched.
        if (currentTab == tab) {
            return
        }
        currentTab = tab
        // The box is cleared first, then filled with the new tab's own stored text. Each tab keeps
        // its own search term across switches.
        searchEt.text.clear()
        when (tab) {
            TAB_DETAIL -> {
                firstCheckDetailTv.setTextColor(Color.parseColor("#0075FF"))
                firstCheckSummaryTv.setTextColor(Color.parseColor("#333333"))
                firstCheckDetailRv.visible()
                firstCheckSummaryRv.gone()
                firstCheckDetailUnderline.visible()
                firstCheckSummaryUnderline.invisible()
                // The action buttons change only for FIRST orders. For other statuses they keep
                // whatever visibility they had.
                if (checkOrderVO.status == CheckOrderStatusEnum.FIRST.value) {
                    newInputTv.visible()
                    finishTv.gone()
                }
                searchEt.setText(inputDetailSearchContent)
                searchEt.clearFocus()
            }

            TAB_SUMMARY -> {
                firstCheckDetailTv.setTextColor(Color.parseColor("#333333"))
                firstCheckSummaryTv.setTextColor(Color.parseColor("#0075FF"))
                firstCheckDetailRv.gone()
                firstCheckSummaryRv.visible()
                firstCheckSummaryUnderline.visible()
                firstCheckDetailUnderline.invisible()
                if (checkOrderVO.status == CheckOrderStatusEnum.FIRST.value) {
                    newInputTv.gone()
                    // Finish appears only when the company settings are loaded and
                    // emisCheckOrderSubmit is 1. Null settings leave it hidden.
                    if (AppStatics.sCompanySettingsVO?.emisCheckOrderSubmit == 1) {
                        finishTv.visible()
                    }
                }
                searchEt.setText(summaryDetailSearchContent)
                searchEt.clearFocus()
                // The summary is reloaded on every switch to its tab, while switching back to
                // details reuses the rows already loaded.
                refreshSummary()
            }
        }
    }

    /**
     * Both lists are loaded from page 0 when the view is created, with whatever text searchEt
     * holds at that moment.
     */
    private fun initData() {
        refreshDetail()
        refreshSummary()
    }

    /**
     * This resets paging so the query fetches page 0 and paging restarts once maxDetailPageNum is
     * raised again.
     */
    internal fun refreshDetail() {
        detailPageNum = 0
        maxDetailPageNum = 0
        queryCheckOrderInputDetailPaged()
    }

    private fun refreshSummary() {
        summaryPageNum = 0
        maxSummaryPageNum = 0
        queryCheckOrderDetailByOrderIdPaged()
    }

    /**
     * The query uses the current detailPageNum. Loading more increments that number first, and a
     * refresh sets it to 0.
     */
    private fun queryCheckOrderInputDetailPaged() {
        showLoading()
        val req = QueryCheckOrderInputDetailPagedReq().apply {
            pageNum = detailPageNum
            pageSize = detailPageSize
            // The non-null assertion throws if the order has no orderId.
            orderIdSet = setOf(checkOrderVO.orderId!!)
            sort = 2
            field = 83
            // The search term is read from the live box, not from inputDetailSearchContent, and is
            // sent only when the box is non-empty.
            if (searchEt.text.isNotEmpty()) {
                search = searchEt.text.toString()
            }
        }
        // Success, business failure and network error each go to their own handler object, which
        // receives this fragment.
        NetWork.queryCheckOrderInputDetailPaged(req) {
            onSuccess(QueryCheckOrderInputDetailSuccess(this@MultiFirstCheckFragment))
            onFail(QueryCheckOrderInputDetailFailure(this@MultiFirstCheckFragment))
            onError(QueryCheckOrderInputDetailError(this@MultiFirstCheckFragment))
        }
    }

    /**
     * This deletes one entry record with a single-item delete list. The record is identified by
     * its id, with the record's checkerId and the order's orderId.
     */
    internal fun deleteCheckOrderInputDetail(inputDetailVO: CheckOrderInputDetailVO) {
        showLoading()
        val req = BulkModifyCheckOrderInputDetailReq().apply {
            orderId = checkOrderVO.orderId
            checkerId = inputDetailVO.checkerId
            deleteReqList = listOf(BulkModifyCheckOrderInputDetailReq.DetailReq().apply {
                id = inputDetailVO.id
            })
        }
        NetWork.bulkModifyCheckOrderInputDetail(req) {
            onSuccess(DeleteCheckOrderInputDetailSuccess(this@MultiFirstCheckFragment))
            onFail(DeleteCheckOrderInputDetailFailure(this@MultiFirstCheckFragment))
            onError(DeleteCheckOrderInputDetailError(this@MultiFirstCheckFragment))
        }
    }

    /**
     * 编辑弹窗点击确定时，调用批量修改接口保存
     *
     * @param checkOrderDetailVO CheckOrderDetailVO 弹窗修改后的明细
     * @param checkOrderInputDetailVO CheckOrderInputDetailVO 被编辑的录入明细
     */
    private fun updateCheckOrderInputDetail(checkOrderDetailVO: CheckOrderDetailVO, checkOrderInputDetailVO: CheckOrderInputDetailVO) {
        // No loading dialog is shown for the update. On success the edited row moves to the top;
        // a failure only toasts.
        val req = BulkModifyCheckOrderInputDetailReq().apply {
            // The update uses the same bulk-modify request as delete, with one item in
            // updateReqList. The edited detail from the dialog supplies the values, and the
            // original record supplies checkerId.
            orderId = checkOrderVO.orderId!!
            checkerId = checkOrderInputDetailVO.checkerId
            updateReqList = listOf(BulkModifyCheckOrderInputDetailReq.DetailReq().apply {
                detailId = checkOrderDetailVO.detailId
                orderId = checkOrderVO.orderId
                scItemId = checkOrderDetailVO.scItemId
                measureType = checkOrderDetailVO.measureType
                // With no unit selected in the dialog, both measureUnitId and transferVal are sent
                // as null.
                measureUnitId = checkOrderDetailVO.selectItemUnitRelationVO?.measureUnitId
                // The dialog's num1 is what is saved as the record's quantity.
                num = checkOrderDetailVO.num1
                transferVal = checkOrderDetailVO.selectItemUnitRelationVO?.transferVal
                inventoryBatchCode = checkOrderDetailVO.inventoryBatchCode
                inventoryBatchId = checkOrderDetailVO.inventoryBatchId
                id = checkOrderDetailVO.id
            })
        }

        NetWork.bulkModifyCheckOrderInputDetail(req) {
            // The success handler gets both the original record and the edited detail.
            onSuccess(UpdateInputDetailSuccess(this@MultiFirstCheckFragment, checkOrderInputDetailVO, checkOrderDetailVO))
            onFail(UpdateInputDetailFailure)
            onError(UpdateInputDetailNetworkError)
        }
    }

    /**
     * The summary query is sent as a string map, so every number is converted to text. search is
     * added only when the box has text.
     */
    private fun queryCheckOrderDetailByOrderIdPaged() {
        showLoading()
        val req = HashMap<String, String>().apply {
            put("orderId", checkOrderVO.orderId.toString())
            put("pageNum", summaryPageNum.toString())
            put("pageSize", summaryPageSize.toString())
            put("status", "0")
            put("showInventory", "0")
            if (searchEt.text.isNotEmpty()) {
                put("search", searchEt.text.toString())
            }
        }
        NetWork.queryCheckOrderDetailByOrderIdPaged(req) {
            onSuccess(QueryCheckOrderDetailSuccess(this@MultiFirstCheckFragment))
            onFail(QueryCheckOrderDetailFailure(this@MultiFirstCheckFragment))
            onError(QueryCheckOrderDetailError(this@MultiFirstCheckFragment))
        }
    }

    /**
     * Item ids are collected into a set, so repeated items are requested once. For scItemIds 5, 5
     * and 7, the set is {"5","7"}. The full list, duplicates included, is still given to the
     * success handler.
     */
    internal fun queryScItemListWithInfoByCheckOrderDetail(checkDetailVOList: List<CheckOrderDetailVO>) {
        val req = ScItemReq.QueryReq().apply {
            forUnitList = 1
            scItemIdSet = checkDetailVOList.map {
                it.scItemId.toString()
            }.toSet()
        }
        NetWork.queryScItemListWithInfo(req) {
            onSuccess(QueryScItemListSuccess(this@MultiFirstCheckFragment, checkDetailVOList))
            onFail(QueryScItemByDetailFailure(this@MultiFirstCheckFragment))
            onError(QueryScItemByDetailNetworkError(this@MultiFirstCheckFragment))
        }
    }

    /**
     * This mirrors the detail version, but for entry records and their own handlers.
     */
    internal fun queryScItemListWithInfoByCheckOrderInputDetail(inputDetailVOList: List<CheckOrderInputDetailVO>) {
        val req = ScItemReq.QueryReq().apply {
            forUnitList = 1
            scItemIdSet = inputDetailVOList.map { it.scItemId.toString() }.toSet()
        }
        NetWork.queryScItemListWithInfo(req) {
            onSuccess(QueryScItemByInputDetailSuccess(this@MultiFirstCheckFragment, inputDetailVOList))
            onFail(QueryScItemByInputDetailFailure(this@MultiFirstCheckFragment))
            onError(QueryScItemByInputDetailNetworkError(this@MultiFirstCheckFragment))
        }
    }

    /**
     * 初盘完成接口
     */
    internal fun firstCheckOrder(checkAllSetNum: Int) {
        // The request carries only the order id and checkAllSetNum. The outcome goes to the finish
        // handlers given this fragment.
        val req = CheckOrderReq().apply {
            orderId = checkOrderVO.orderId
            this.checkAllSetNum = checkAllSetNum
        }
        // The Finish button passes 1 for checkAllSetNum; after a -303 confirm it is sent again with 0.
        NetWork.firstCheckOrder(req) {
            onSuccess(FirstCheckOrderSuccess(this@MultiFirstCheckFragment))
            onFail(FirstCheckOrderFailure(this@MultiFirstCheckFragment))
            onError(FirstCheckOrderError)
        }
    }

    /**
     * Polls the order once a second; the handlers end the wait when it reaches SECOND.
     */
    internal fun waitAsyncFirst() {
        // The mutable holder lets the observer receive the subscription after subscribe returns,
        // so it can stop polling itself. The holder and the dialog are both handed to it.
        val disposable = Ref.ObjectRef<Disposable>()
        val dialog = WaitingAsyncDialog(requireActivity())
            .setTip("处理中，请稍等")
            .setOnBackPressedListener {
                CLog.e("多人初盘页面 点击物理返回键")
                Navigation.findNavController(requireActivity(), R.id.check_order_navigation)
                    .popBackStack(R.id.checkOrderFragment, false)
            }
        dialog.show()
        // The first tick comes after one second. Ticks are handled on the main thread, and the
        // stream ends when the fragment is destroyed, even if the observer never stops it.
        Observable.interval(1000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent<Long>(FragmentEvent.DESTROY))
            .subscribe(WaitAsyncFirstObserver(disposable, this, dialog))
    }

    /**
     * Page numbers reset and the search box clears before navigating, so the box is empty when the
     * view is rebuilt on return.
     */
    private fun navigateMultiFirstCheckInputFragment() {
        detailPageNum = 0
        summaryPageNum = 0
        searchEt.text.clear()
        Navigation.findNavController(requireActivity(), R.id.check_order_navigation)
            .navigate(R.id.action_multiFirstCheckFragment_to_multiFirstCheckInputFragment, Bundle().apply {
                putSerializable("CHECK_ORDER_VO", checkOrderVO)
            })
    }

    /**
     * Each navigation passes the same order object under "CHECK_ORDER_VO", the key initView reads.
     */
    internal fun navigateSecondCheckFragment() {
        Navigation.findNavController(requireActivity(), R.id.check_order_navigation)
            .navigate(R.id.action_multiFirstCheckFragment_to_secondCheckFragment, Bundle().apply {
                putSerializable("CHECK_ORDER_VO", checkOrderVO)
            })
    }

    private fun navigateCompleteCheckFragment() {
        Navigation.findNavController(requireActivity(), R.id.check_order_navigation)
            .navigate(R.id.action_multiFirstCheckFragment_to_completeCheckFragment, Bundle().apply {
                putSerializable("CHECK_ORDER_VO", checkOrderVO)
            })
    }

    /**
     * 显示录入弹窗
     *
     * @param checkOrderInputDetailVO CheckOrderInputDetailVO 录入明细
     */
    private fun showCheckInputDialog(checkOrderInputDetailVO: CheckOrderInputDetailVO) {
        // The entry record is converted to the detail form the dialog edits. The non-null
        // assertion throws if the order has no work type.
        val checkDetailVO = AppUtil.convertCheckOrderInputDetailVO2CheckOrderDetailVO(checkOrderInputDetailVO, checkOrderVO.workType!!)
        CheckInputDialog(requireActivity(), checkDetailVO) {
            // A null result from the dialog skips the update, so nothing is saved.
            it?.let {
                updateCheckOrderInputDetail(it, checkOrderInputDetailVO)
            }
        }.show()

    }
}
