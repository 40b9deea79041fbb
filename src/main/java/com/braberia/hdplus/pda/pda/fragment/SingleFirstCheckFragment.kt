/*
 * Runs the single-person first-count screen for one check order, taking the CheckOrderVO from the
 * fragment arguments. It shows counted and uncounted detail rows in two paged RecyclerViews, one
 * visible at a time, and lets the user edit a row's count, switch to scan or search entry, or
 * finish the first count. Each list load takes two network steps:
 * queryCheckOrderDetailByOrderIdPaged fetches a page of details, then queryScItemListWithInfo
 * attaches unit lists before the rows reach an adapter. The page counters and their max values are
 * shared by the scroll listeners, the refresh methods and the query callbacks. The order status
 * decides which buttons show and which labels react to taps. Finishing submits the order, then
 * hands a once-a-second poll to WaitAsyncFirstObserverSingleFirst behind a waiting dialog.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.ktExtension.gone
import com.braberia.hdplus.pda.common.ktExtension.visible
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.CLog
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.pda.activity.CheckOrderActivity
import com.braberia.hdplus.pda.pda.adapter.SingleFirstCheckOrderDetailAdapter
import com.braberia.hdplus.pda.pda.bean.req.CheckOrderReq
import com.braberia.hdplus.pda.pda.bean.req.ScItemReq
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderVO
import com.braberia.hdplus.pda.pda.dialog.CheckInputDialog
import com.braberia.hdplus.pda.pda.dialog.DoubleConfirmDialog
import com.braberia.hdplus.pda.pda.dialog.WaitingAsyncDialog
import com.braberia.hdplus.pda.pda.enums.CheckMethodEnum
import com.braberia.hdplus.pda.pda.enums.CheckOrderStatusEnum
import com.braberia.hdplus.pda.pda.widget.IconFontView
import com.trello.rxlifecycle3.android.FragmentEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.jvm.internal.Ref

/**
 * 单人初盘界面
 */
class SingleFirstCheckFragment : BaseFragment(), View.OnClickListener {

    /**初盘数据*/
    internal lateinit var checkOrderVO: CheckOrderVO

    /**返回按钮*/
    private lateinit var backIfv: IconFontView

    /**初盘商品RV*/
    private lateinit var firstCheckItemRv: RecyclerView

    /**完成TV*/
    private lateinit var finishTv: TextView

    /**初盘商品label TV*/
    private lateinit var firstCheckLabelTv: TextView

    /**复盘(修改数量)LABEL*/
    private lateinit var secondCheckLabelTv: TextView

    /**调整LABEL*/
    private lateinit var completeCheckLabelTv: TextView

    /**红外模式TV*/
    private lateinit var infraredModeTv: TextView

    /**相机模式TV*/
    private lateinit var cameraModeTv: TextView

    /**键盘模式TV*/
    private lateinit var searchModeTv: TextView

    /**红外模式图标*/
    private lateinit var infraredModeIcon: IconFontView

    /**相机模式图标*/
    private lateinit var cameraModeIcon: IconFontView

    /**键盘模式图标*/
    private lateinit var searchModeIcon: IconFontView

    /**已盘商品数量TV*/
    internal lateinit var checkedItemCountTv: TextView

    /**已盘商品数量LL*/
    private lateinit var checkedItemCountLl: LinearLayout

    /**已盘商品数量LABEL*/
    private lateinit var checkedItemCountLabelTv: TextView

    /**是否显示未盘商品*/
    internal var isShowUncheckedItem: Boolean = false

    /**查看未盘商品TV*/
    private lateinit var showUncheckedItemTv: TextView

    /**未盘商品RV*/
    private lateinit var uncheckedItemRv: RecyclerView

    /**已盘商品明细 PAGE_NUM*/
    private var pageNum = 0

    /**未盘商品明细 PAGE_NUM*/
    private var uncheckedPageNum = 0

    /**商品明细 PAGE_SIZE*/
    private var pageSize = 50

    /**已盘商品明细 MAX_PAGE_NUM*/
    private var maxPageNum = 0

    /**未盘商品明细 MAX_PAGE_NUM*/
    private var maxUncheckedPageNum = 0

    /**已盘商品数量*/
    internal var checkedItemCount = 0

    /**已盘商品ADAPTER*/
    internal val checkDetailAdapter = SingleFirstCheckOrderDetailAdapter()

    /**未盘商品ADAPTER*/
    private val uncheckedItemAdapter = SingleFirstCheckOrderDetailAdapter()

    override fun getContentView(): Int {
        return R.layout.single_first_check_fragment
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView must run first because it assigns every lateinit view and checkOrderVO.
        // bindListener reads checkOrderVO.status and the first query reads orderId, so running
        // either earlier would throw UninitializedPropertyAccessException.
        initView(view)
        bindListener()
        initBus()
        refreshCheckOrderDetail()
    }

    override fun afterCreateView(savedInstanceState: Bundle?) {

    }

    override fun afterDestroyView() {

    }

    /**
     * 初始化页面
     * @param view 根布局
     */
    private fun initView(view: View) {
        //返回按钮
        backIfv = view.findViewById(R.id.back_ifv)
        //初盘商品RV
        firstCheckItemRv = view.findViewById(R.id.first_check_item_rv)
        //初盘完成TV
        finishTv = view.findViewById(R.id.finish_tv)
        //初盘商品label TV
        firstCheckLabelTv = view.findViewById(R.id.first_check_label_tv)
        //复盘(修改数量)LABEL
        secondCheckLabelTv = view.findViewById(R.id.second_check_label_tv)
        //调整LABEL
        completeCheckLabelTv = view.findViewById(R.id.complete_check_label_tv)
        //红外模式TV
        infraredModeTv = view.findViewById(R.id.infrared_mode_tv)
        //相机模式TV
        cameraModeTv = view.findViewById(R.id.camera_mode_tv)
        //键盘模式TV
        searchModeTv = view.findViewById(R.id.search_mode_tv)
        //红外模式图标
        infraredModeIcon = view.findViewById(R.id.infrared_mode_icon)
        //相机模式图标
        cameraModeIcon = view.findViewById(R.id.camera_mode_icon)
        //键盘模式图标
        searchModeIcon = view.findViewById(R.id.search_mode_icon)
        //已盘商品数量TV
        checkedItemCountTv = view.findViewById(R.id.checked_item_count_tv)
        // The whole count row is the tap target that swaps between the counted and uncounted
        // lists; see the checked_item_count_ll branch of onClick.
        checkedItemCountLl = view.findViewById(R.id.checked_item_count_ll)
        //查看未盘商品TV
        showUncheckedItemTv = view.findViewById(R.id.show_unchecked_item_tv)
        //已盘商品数量LABEL
        checkedItemCountLabelTv = view.findViewById(R.id.checked_item_count_label_tv)
        //初盘数据
        checkOrderVO = arguments?.getSerializable("CHECK_ORDER_VO") as CheckOrderVO
        //初盘商品RV
        firstCheckItemRv.layoutManager = LinearLayoutManager(requireContext())
        //初盘商品ADAPTER
        firstCheckItemRv.adapter = checkDetailAdapter
        //上拉加载更多
        firstCheckItemRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Loads the next page only when scrolling stops with the last row visible and more
            // pages remain. pageNum starts at 0 and maxPageNum is the last zero-based page index.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // An empty list also passes this test, because findLastVisibleItemPosition
                    // returns RecyclerView.NO_POSITION (-1) and itemCount - 1 is also -1. The page
                    // check below then blocks the load unless an earlier response raised
                    // maxPageNum above pageNum.
                    if ((firstCheckItemRv.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        == checkDetailAdapter.itemCount - 1
                    ) {
                        if (pageNum < maxPageNum) {
                            // The page number advances before the request is sent. onFail and
                            // onError in the query step it back, so the next idle scroll asks for
                            // the same page again.
                            pageNum++
                            queryCheckOrderDetailByOrderIdPaged(true)
                        }
                    }

                }
            }
        })
        //点击修改数量
        checkDetailAdapter.setOnClickListener {
            // Rows stay tappable in every status, but only a FIRST order opens the count dialog;
            // in any other status the tap does nothing.
            if (checkOrderVO.status == CheckOrderStatusEnum.FIRST.value) {
                showCheckInputDialog(it)
            }
        }
        // Visibility is set only here, from the status in the arguments. bindListener attaches
        // listeners to the finish and mode buttons whatever the status, so hiding them is what
        // keeps them inert outside FIRST.
        if (checkOrderVO.status == CheckOrderStatusEnum.FIRST.value) {
            //初盘完成按钮
            finishTv.visible()
            //红外模式按钮
            infraredModeTv.visible()
            infraredModeIcon.visible()
            //相机模式按钮
            cameraModeTv.visible()
            cameraModeIcon.visible()
            //搜索模式按钮
            searchModeTv.visible()
            searchModeIcon.visible()
            //查看未盘商品
            checkedItemCountLl.visible()
        } else {
            //初盘完成按钮
            finishTv.gone()
            //红外模式按钮
            infraredModeTv.gone()
            infraredModeIcon.gone()
            //相机模式按钮
            cameraModeTv.gone()
            cameraModeIcon.gone()
            //搜索模式按钮
            searchModeTv.gone()
            searchModeIcon.gone()
            //查看未盘商品
            checkedItemCountLl.gone()
        }
        //未盘商品RV
        uncheckedItemRv = view.findViewById(R.id.unchecked_item_rv)
        // The uncounted list uses the same adapter type, the same FIRST-only tap rule and its own
        // page counters, so the two lists page independently.
        uncheckedItemRv.layoutManager = LinearLayoutManager(requireContext())
        uncheckedItemRv.adapter = uncheckedItemAdapter
        uncheckedItemAdapter.setOnClickListener {
            //点击修改数量
            if (checkOrderVO.status == CheckOrderStatusEnum.FIRST.value) {
                showCheckInputDialog(it)
            }
        }
        //上拉加载更多
        uncheckedItemRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if ((uncheckedItemRv.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        == uncheckedItemAdapter.itemCount - 1
                    ) {
                        // Mirrors the counted list's paging: uncheckedPageNum starts at 0 and
                        // stops at maxUncheckedPageNum, which the query's success path sets.
                        if (uncheckedPageNum < maxUncheckedPageNum) {
                            uncheckedPageNum++
                            queryCheckOrderDetailByOrderIdPaged(false)
                        }
                    }

                }
            }
        })
        //点击物理返回键自定义处理返回事件
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(
            true // default to enabled
        ) {
            // Registered with the view lifecycle owner, so the callback only intercepts
            // back while the view is started and is removed when the view is destroyed.
            override fun handleOnBackPressed() {
                CLog.e("单人初盘页面 点击物理返回键")
                // With inclusive set to false, every entry above checkOrderFragment is popped and
                // checkOrderFragment itself is kept, so back lands on it. The back icon and the
                // waiting dialog make the same call.
                Navigation.findNavController(requireActivity(), R.id.check_order_navigation)
                    .popBackStack(R.id.checkOrderFragment, false)
            }
        })
    }

    /**
     * 绑定监听器
     */
    private fun bindListener() {
        //返回按钮
        backIfv.setOnClickListener(this)
        //完成初盘按钮
        finishTv.setOnClickListener(this)
        //红外模式点击
        infraredModeTv.setOnClickListener(this)
        //相机模式按钮点击
        cameraModeTv.setOnClickListener(this)
        //搜索模式按钮点击
        searchModeTv.setOnClickListener(this)
        //查看未盘商品
        checkedItemCountLl.setOnClickListener(this)
        //按盘单状态区分按钮显示
        if (checkOrderVO.status == CheckOrderStatusEnum.SECOND.value) {
            //复盘
            secondCheckLabelTv.setOnClickListener(this)
        } else if (checkOrderVO.status == CheckOrderStatusEnum.COMPLETE.value) {
            //调整
            secondCheckLabelTv.setOnClickListener(this)
            // A COMPLETE order wires both labels, a SECOND order only the second-count label, and
            // a FIRST order neither, so in FIRST their taps do nothing.
            completeCheckLabelTv.setOnClickListener(this)
        }
    }

    /**
     * 初始化消息
     */
    private fun initBus() {
        //切换盘点模式
        (activity as CheckOrderActivity).naviController.currentBackStackEntry?.savedStateHandle?.getLiveData<Int>(
            "PAGE_SINGLE_FIRST_CHECK_SWITCH_CHECK_MODE"
        )
            ?.observe(viewLifecycleOwner) {
                // Reacts to an Int stored under this key in this screen's back stack entry; a
                // value other than the three listed navigates nowhere. Each navigate call runs
                // before the removal below, so the removal reads previousBackStackEntry after the
                // new destination has been pushed. Clearing the key keeps LiveData from replaying
                // the same mode to a later observer.
                when (it) {
                    CheckMethodEnum.CAMERA.value -> {
                        //跳转相机界面
                        navigateScanCheckFragment(CheckMethodEnum.CAMERA.value)
                    }
                    CheckMethodEnum.INFRARED.value -> {
                        //跳转红外界面
                        navigateScanCheckFragment(CheckMethodEnum.INFRARED.value)
                    }
                    CheckMethodEnum.KEYBOARD.value -> {
                        //跳转查询界面
                        navigateSearchCheckFragment()
                    }
                }
                //清除消息
                (activity as CheckOrderActivity).naviController.previousBackStackEntry?.savedStateHandle?.remove<Int>(
                    "PAGE_SINGLE_FIRST_CHECK_SWITCH_CHECK_MODE"
                )
            }
    }

    /**
     * 刷新数据
     */
    private fun refreshCheckOrderDetail() {
        //查询全部商品数据
        pageNum = 0
        // Page 0 of the checked items fills the checked list and its count.
        firstCheckItemRv.scrollToPosition(0)
        //查询已盘商品数据
        queryCheckOrderDetailByOrderIdPaged(true)
    }

    /**
     * 刷新未盘商品数据
     */
    internal fun refreshUncheckedItem() {
        //查询未盘商品数据
        uncheckedPageNum = 0
        // Page 0 makes the response clear and refill the uncounted list. While the uncounted view
        // is shown, it also rewrites the count text with that list's total.
        uncheckedItemRv.scrollToPosition(0)
        queryCheckOrderDetailByOrderIdPaged(false)
    }

    /**
     * 分页查询商品明细数据
     * @param isChecked true已盘 false未盘 null全部
     */
    private fun queryCheckOrderDetailByOrderIdPaged(isChecked: Boolean? = null) {
        // Each of the three callbacks below hides the loading indicator first. The second step,
        // queryScItemListWithInfo, shows none of its own.
        showLoading()
        // Every value goes as a string. showInventory, sort and field are the same fixed values on
        // every page; only the page number and the filter flag vary.
        val req: HashMap<String, String> = HashMap()
        //盘单ID
        req["orderId"] = checkOrderVO.orderId.toString()
        //PAGE_NUM
        req["pageNum"] = if (isChecked == false) {
            // Only false uses the uncounted counter; true and null (all items) both use pageNum.
            uncheckedPageNum.toString()
        } else {
            pageNum.toString()
        }
        req["pageSize"] = pageSize.toString()
        //是否返回实时库存数量
        req["showInventory"] = "0"
        //排序方式
        req["sort"] = "2"
        //排序字段
        req["field"] = "83"
        // true adds nonNullFirstActualNum and false adds nullFirstActualNum; null sends neither
        // flag.
        if (isChecked == true) {
            req["nonNullFirstActualNum"] = "1"
        }
        if (isChecked == false) {
            req["nullFirstActualNum"] = "1"
        }
        NetWork.queryCheckOrderDetailByOrderIdPaged(req) {
            onSuccess { res ->
                hideLoading()
                // result is null when res or its data is null, and such a response also passes the
                // isNullOrEmpty test below.
                val result = res?.data?.dataList
                // An empty first page of unchecked items empties that list (the last one was
                // counted); otherwise a null response or an empty page changes nothing.
                if (res != null && result.isNullOrEmpty() && isChecked == false && uncheckedPageNum == 0) {
                    uncheckedItemAdapter.setData(mutableListOf())
                    // The count text changes here only while the uncounted view is on screen, so
                    // an empty uncounted reload does not overwrite the counted total shown in the
                    // other view.
                    if (isShowUncheckedItem) checkedItemCountTv.text = "0"
                }
                // A later page that comes back empty leaves both lists, the page counters and the
                // max values as they were.
                if (res != null && !result.isNullOrEmpty()) {
                    //已盘商品显示
                    if (isChecked == null || isChecked == true) {
                        if (pageNum == 0) {
                            checkDetailAdapter.setData(mutableListOf())
                        }
                        // Gives the last zero-based page index. Example: total 120 with pageSize
                        // 50 gives ceil(2.4) = 3, so maxPageNum is 2 and pages 0, 1 and 2 can
                        // load. A total of 50 gives 0, so no further page loads, and a missing
                        // total gives -1, which also blocks paging.
                        maxPageNum = ceil((res.data?.total ?: 0) / pageSize.toDouble()).toInt() - 1
                        //更新商品数量
                        checkedItemCount = res.data?.total ?: 0
                        // checkedItemCount is cached so that onClick can restore this text without
                        // a query when the user leaves the uncounted view.
                        checkedItemCountTv.text = checkedItemCount.toString()
                    }
                    //未盘商品显示
                    if (isChecked == null || isChecked == false) {
                        if (uncheckedPageNum == 0) {
                            uncheckedItemAdapter.setData(mutableListOf())
                        }
                        // Same page arithmetic as for the counted list, applied to the uncounted
                        // total. Example: a total of 51 gives ceil(1.02) - 1 = 1, so one more page
                        // can load.
                        maxUncheckedPageNum = ceil((res.data?.total ?: 0) / pageSize.toDouble()).toInt() - 1
                        // Only the visible list's total reaches the shared count TextView here.
                        // The counted total is still kept in checkedItemCount.
                        if (isShowUncheckedItem) checkedItemCountTv.text = (res.data?.total ?: 0).toString()
                    }

                    // Rows are shown only after the item query succeeds; if it fails, a first-page
                    // list stays empty after setData(mutableListOf()).
                    queryScItemListWithInfo(result, isChecked)
                }
            }
            onFail {
                hideLoading()
                // Rolls back the increment made by a scroll listener, and never takes a counter
                // below 0. A null isChecked rolls back pageNum.
                if (isChecked == false) { if (uncheckedPageNum > 0) uncheckedPageNum-- } else if (pageNum > 0) pageNum--
                AppUtil.showToast(it?.message)
            }
            onError { _, _ ->
                hideLoading()
                // Same rollback as onFail, but for transport errors, and a generic network toast
                // replaces the server message.
                if (isChecked == false) { if (uncheckedPageNum > 0) uncheckedPageNum-- } else if (pageNum > 0) pageNum--
                AppUtil.showNetWorkErrorToast()
            }
        }
    }

    /**
     * 查询商品信息
     * @param detailVOList 商品明细
     * @param isShowUnchecked true已盘 false未盘 null全部
     */
    private fun queryScItemListWithInfo(
        detailVOList: List<CheckOrderDetailVO>,
        isShowUnchecked: Boolean?
    ) {
        // Runs only for a non-empty detail page. The details it receives are changed in place and
        // then handed to the adapter chosen by isShowUnchecked.
        val req = ScItemReq.QueryReq()
        //是否包含仓库单位
        req.forUnitList = 1
        // Collecting into a set sends each scItemId once even when several details share it. Every
        // detail still gets its unit list below by matching scItemId.
        req.scItemIdSet = detailVOList.map {
            it.scItemId.toString()
        }.toSet()
        NetWork.queryScItemListWithInfo(req) {
            // Every detail's unit list is replaced, and becomes null when no returned item has its
            // scItemId. The selected unit becomes the first entry of that list, or null when the
            // list is null or empty.
            onSuccess { result ->
                detailVOList.forEach { detail ->
                    detail.itemUnitRelationVOList =
                        result?.data?.firstOrNull { it.scItemId == detail.scItemId }?.itemUnitRelationVOList
                    //动态设置默认单位(仓库单位)
                    detail.selectItemUnitRelationVO = detail.itemUnitRelationVOList?.firstOrNull()
                }
                //已盘商品显示
                if (isShowUnchecked == null || isShowUnchecked == true) {
                    // Reads pageNum when this response arrives, not when the request was made. A
                    // value of 0 replaces the adapter data, and any later page appends.
                    if (pageNum == 0) {
                        //刷新
                        checkDetailAdapter.setData(detailVOList)
                    } else {
                        //加载更多
                        checkDetailAdapter.data.addAll(detailVOList)
                        // The rows were added straight to the adapter's list, so this call is what
                        // makes the RecyclerView rebind and show them.
                        checkDetailAdapter.notifyDataSetChanged()
                    }

                }
                //未盘商品显示
                if (isShowUnchecked == null || isShowUnchecked == false) {
                    // Same replace-or-append rule as above, keyed on uncheckedPageNum.
                    if (uncheckedPageNum == 0) {
                        //刷新
                        uncheckedItemAdapter.setData(detailVOList)
                    } else {
                        //加载更多
                        uncheckedItemAdapter.data.addAll(detailVOList)
                        uncheckedItemAdapter.notifyDataSetChanged()
                    }
                }
            }
            onFail(QueryScItemListWithInfoFailure(this@SingleFirstCheckFragment))
            onError(QueryScItemListWithInfoError(this@SingleFirstCheckFragment))
        }
    }

    /**
     * 点击初盘完成
     * @param checkAllSetNum 初盘参数
     */
    private fun firstCheckOrder(checkAllSetNum: Int) {
        // The finish button calls this with 1. It is called with 0 only after the user confirms
        // the uncounted-items dialog. The request carries just that flag and the order id.
        val req = CheckOrderReq()
        req.checkAllSetNum = checkAllSetNum
        req.orderId = checkOrderVO.orderId
        NetWork.firstCheckOrder(req) {
            // Success only means the submission was accepted; waitAsyncFirst then opens the
            // waiting dialog and starts polling.
            onSuccess {
                //等待异步盘点完成
                waitAsyncFirst()
            }
            // Only the STATUS_CODE_HAVE_UNCHECKED code opens the confirm dialog; any other failure
            // shows the server message. Confirming calls this method again, and cancelling leaves
            // the order as it was.
            onFail {
                // 存在未盘商品: confirm, then submit again with checkAllSetNum 0
                if (it?.stateCode?.code == STATUS_CODE_HAVE_UNCHECKED) {
                    DoubleConfirmDialog(requireActivity(), object : DoubleConfirmDialog.OnConfirmListener {
                        override fun onConfirmOk() = firstCheckOrder(0)
                        override fun onConfirmCancel() {}
                    }).setTitle("提示").setContent("存在未盘点的商品，确定完成初盘\n（未盘默认数量0）吗？").show()
                } else {
                    AppUtil.showToast(it?.message)
                }
            }
            // A transport error only shows a toast, and nothing retries the submission.
            onError { _, _ ->
                AppUtil.showNetWorkErrorToast()
            }

        }
    }


    /**
     * 等待异步初盘完成
     */
    private fun waitAsyncFirst() {
        // Holds the polling subscription, so that the handler can stop it once the order is SECOND.
        val waitAsyncFirstDisposable = Ref.ObjectRef<Disposable?>()
        // Back while the dialog is up pops to checkOrderFragment, the same target as the hardware
        // back callback in initView.
        val dialog = WaitingAsyncDialog(requireActivity()).setTip("处理中，请稍等")
            .setOnBackPressedListener {
                CLog.e("单人初盘页面 点击物理返回键")
                Navigation.findNavController(requireActivity(), R.id.check_order_navigation)
                    .popBackStack(R.id.checkOrderFragment, false)
            }
        // The dialog is shown before subscribing, so it is already up when the first tick comes
        // one second later.
        dialog.show()
        // Polls the order once a second until it reaches SECOND; the ticks also stop when
        // bindUntilEvent sees the fragment's DESTROY event.
        Observable.interval(1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(WaitAsyncFirstObserverSingleFirst(waitAsyncFirstDisposable, this, dialog))
    }



    /**
     * 跳转复盘页面
     */
    internal fun navigateSecondCheckFragment() {
        // This method is internal, so other classes in the module can call it. Like every navigate
        // method here, it passes checkOrderVO under CHECK_ORDER_VO, the key initView reads.
        val bundle = Bundle()
        bundle.putSerializable("CHECK_ORDER_VO", checkOrderVO)
        Navigation.findNavController(requireActivity(), R.id.check_order_navigation)
            .navigate(R.id.action_singleFirstCheckFragment_to_secondCheckFragment, bundle)
    }

    /**
     * 跳转调整页面
     */
    private fun navigateCompleteCheckFragment() {
        val bundle = Bundle()
        bundle.putSerializable("CHECK_ORDER_VO", checkOrderVO)
        Navigation.findNavController(requireActivity(), R.id.check_order_navigation)
            .navigate(R.id.action_singleFirstCheckFragment_to_completeCheckFragment, bundle)
    }

    /**
     * 跳转扫码查询页面
     * @param mode 扫描模式(相机/红外)
     */
    private fun navigateScanCheckFragment(mode: Int) {
        val bundle = Bundle()
        // CHECK_SCAN_MODE carries the CheckMethodEnum value. The mode buttons in onClick and the
        // mode switch in initBus both call this method.
        bundle.putInt("CHECK_SCAN_MODE", mode)
        bundle.putSerializable("CHECK_ORDER_VO", checkOrderVO)
        Navigation.findNavController(requireActivity(), R.id.check_order_navigation)
            .navigate(R.id.action_singleFirstCheckFragment_to_scanCheckFragment, bundle)
    }

    /**
     * 跳转搜索页面
     */
    private fun navigateSearchCheckFragment() {
        val bundle = Bundle()
        bundle.putSerializable("CHECK_ORDER_VO", checkOrderVO)
        Navigation.findNavController(requireActivity(), R.id.check_order_navigation)
            .navigate(R.id.action_singleFirstCheckFragment_to_searchCheckFragment, bundle)
    }

    /**
     * 修改数量dialog
     */
    private fun showCheckInputDialog(detailVO: CheckOrderDetailVO) {
        // isAdd is taken before the dialog opens, so it reflects whether num1 was null at that
        // point, whatever the dialog later returns.
        val isAdd = detailVO.num1 == null
        CheckInputDialog(requireContext(), detailVO) {
            // A null result means nothing is saved and no request is sent.
            if (it != null) {
                saveCheckOrder(it,isAdd)
            }
        }.show()
    }

    /**
     * 保存明细数量
     * @param detailVO 商品详情
     * @param isAdd 是否为新盘商品
     */
    private fun saveCheckOrder(detailVO: CheckOrderDetailVO,isAdd:Boolean) {
        showLoading()
        val req = CheckOrderReq()
        req.orderId = checkOrderVO.orderId
        // Each save sends one DetailReq: the order id plus this single row.
        val detailReq = CheckOrderReq.DetailReq()
        //明细ID
        detailReq.detailId = detailVO.detailId
        //盘点方式
        detailReq.measureType = detailVO.measureType
        //初盘数量
        detailReq.firstNum = detailVO.firstNum
        detailReq.scItemId = detailVO.scItemId
        // The three multi* unit fields come from the selected unit. They are all null when the
        // detail has no unit list, since the selection was set from its first entry.
        detailReq.multiMeasureType = detailVO.selectItemUnitRelationVO?.measureType
        detailReq.multiMeasureUnitId = detailVO.selectItemUnitRelationVO?.measureUnitId
        detailReq.multiTransferVal = detailVO.selectItemUnitRelationVO?.transferVal
        // num1, the field whose null state set isAdd, is sent as multiNum, next to num.
        detailReq.multiNum = detailVO.num1
        detailReq.num = detailVO.num
        //初盘时间
        detailReq.firstTime = detailVO.firstTime
        detailReq.inventoryBatchCode = detailVO.inventoryBatchCode
        detailReq.inventoryBatchId = detailVO.inventoryBatchId
        detailReq.multiCost = detailVO.cost
        req.detailReqList = listOf(detailReq)
        NetWork.saveCheckOrder(req) {
            // The success handler gets this fragment, the saved detail and the isAdd flag from
            // showCheckInputDialog.
            onSuccess(SaveCheckOrderSuccess(this@SingleFirstCheckFragment, detailVO, isAdd))
            onFail(SaveCheckOrderFailure(this@SingleFirstCheckFragment))
            onError(SaveCheckOrderError(this@SingleFirstCheckFragment))
        }
    }

    override fun onClick(v: View) {
        // A tap that FastClickUtils judges too close to the previous one is dropped before any
        // branch runs.
        if (FastClickUtils.isFastClick()) {
            return
        }
        when (v.id) {
            R.id.back_ifv ->{
                CLog.e("单人初盘页面 点击返回")
                Navigation.findNavController(requireActivity(), R.id.check_order_navigation)
                    .popBackStack(R.id.checkOrderFragment, false)
            }
            R.id.finish_tv -> {
                CLog.e("单人初盘页面 点击完成")
                // Sends 1 on the first attempt. The 0 resubmission comes only from the confirm
                // dialog in firstCheckOrder.
                firstCheckOrder(1)
            }
            // This branch is reachable only for SECOND and COMPLETE orders, the statuses in which
            // bindListener wires the label.
            R.id.second_check_label_tv -> {
                CLog.e("单人初盘页面 点击复盘")
                navigateSecondCheckFragment()
            }
            // This branch is reachable only for COMPLETE orders.
            R.id.complete_check_label_tv -> {
                CLog.e("单人初盘页面 点击调整")
                navigateCompleteCheckFragment()
            }
            R.id.infrared_mode_tv -> {
                CLog.e("单人初盘页面 点击红外模式")
                navigateScanCheckFragment(CheckMethodEnum.INFRARED.value)
            }
            R.id.camera_mode_tv -> {
                CLog.e("单人初盘页面 点击相机模式")
                navigateScanCheckFragment(CheckMethodEnum.CAMERA.value)
            }
            R.id.search_mode_tv -> {
                CLog.e("单人初盘页面 点击键盘模式")
                navigateSearchCheckFragment()
            }
            R.id.checked_item_count_ll -> {
                CLog.e("单人初盘页面 点击查看未盘商品")
                // Example: from the counted view, the first tap shows the uncounted list and
                // reloads it from page 0. The second tap returns to the counted list and writes
                // back the cached checkedItemCount without a query.
                isShowUncheckedItem = !isShowUncheckedItem
                if (isShowUncheckedItem) {
                    uncheckedItemRv.visible()
                    firstCheckItemRv.gone()
                    checkedItemCountLabelTv.text = "未盘商品条数："
                    showUncheckedItemTv.text = "返回"
                    //刷新未盘商品数据
                    refreshUncheckedItem()
                } else {
                    uncheckedItemRv.gone()
                    firstCheckItemRv.visible()
                    checkedItemCountLabelTv.text = "已盘商品条数："
                    showUncheckedItemTv.text = "查看未盘商品"
                    // The counted list is not reloaded when the user returns, so this text and the
                    // rows show what the last counted query loaded.
                    checkedItemCountTv.text = checkedItemCount.toString()
                }
            }
        }
    }

    /**
     * STATUS_CODE_HAVE_UNCHECKED is compared with the failure's stateCode.code in
     * firstCheckOrder's onFail to decide between the confirm dialog and a plain toast.
     */
    companion object {
        /**盘单存在未盘商品的状态码*/
        const val STATUS_CODE_HAVE_UNCHECKED = -303L
    }
}
