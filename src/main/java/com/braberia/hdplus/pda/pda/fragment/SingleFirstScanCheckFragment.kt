/*
 * Runs a one-person first count of a check order by scanning barcodes, either through a Huawei
 * scan kit camera view or through scanner values delivered to the fragment. A scanned code becomes
 * a search over the order's detail lines, and scanning pauses until a dialog returns. The screen
 * also shows two paged lists, one of counted lines and one of uncounted lines, and the
 * isShowUncheckedItem flag decides which one a load request fills. Tapping a line or picking a
 * scanned item opens CheckInputDialog. Its result is saved either as an update to an existing line
 * or as a new line, while the response handlers receive this fragment and call back into its
 * internal members.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.hmsscankit.RemoteView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.ktExtension.gone
import com.braberia.hdplus.pda.common.ktExtension.visible
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.CLog
import com.braberia.hdplus.pda.pda.activity.CheckOrderActivity
import com.braberia.hdplus.pda.pda.adapter.SingleFirstCheckOrderDetailAdapter
import com.braberia.hdplus.pda.pda.bean.req.AddCheckOrderDetailReq
import com.braberia.hdplus.pda.pda.bean.req.CheckOrderReq
import com.braberia.hdplus.pda.pda.bean.req.InventoryDetailReq
import com.braberia.hdplus.pda.pda.bean.req.ScItemReq
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderVO
import com.braberia.hdplus.pda.pda.bean.res.InventoryDetailVO
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.dialog.CheckInputDialog
import com.braberia.hdplus.pda.pda.dialog.CheckSelectModeDialog
import com.braberia.hdplus.pda.pda.dialog.ScanCheckSelectBatchDialog
import com.braberia.hdplus.pda.pda.enums.CheckMethodEnum
import com.braberia.hdplus.pda.pda.widget.IconFontView

/**
 * Handles clicks on the back icon, the menu and the count row. Members marked internal can be
 * reached from the module, including the handler objects that are built with this fragment.
 */
class SingleFirstScanCheckFragment : BaseFragment(), View.OnClickListener {
    /**
     * Read from the "CHECK_ORDER_VO" argument. Its orderId goes into every detail query, save and
     * add request, and a missing argument leaves that id null.
     */
    internal var checkOrderVO: CheckOrderVO? = null
    private var remoteView: RemoteView? = null
    /**
     * Bundle.getInt returns 0 for a missing key. A value that matches neither CAMERA nor INFRARED
     * leaves both scan paths unwired.
     */
    private var scanMode: Int? = null
    /**
     * Gates only the scanner-value callback. It is true while scan values should be accepted and
     * is cleared by pauseScan.
     */
    private var mContinuouslyScan: Boolean = false

    private lateinit var cameraFl: FrameLayout
    private lateinit var backIfv: IconFontView
    private lateinit var viewfinderView: View
    private lateinit var scanTipTv: TextView
    private lateinit var checkDetailRv: RecyclerView
    private lateinit var titleTv: TextView
    private lateinit var menuFl: FrameLayout
    private lateinit var checkedItemCountLl: LinearLayout
    internal lateinit var checkedItemCountTv: TextView
    private lateinit var showUncheckedItemTv: TextView
    private lateinit var checkedItemCountLabelTv: TextView

    internal val checkDetailAdapter = SingleFirstCheckOrderDetailAdapter()
    /**
     * Page counters are zero-based, since the first load sends pageNum 0. The scroll listener only
     * advances while pageNum is below maxPageNum.
     */
    internal var maxPageNum = 0
    internal var pageNum = 0
    /**
     * The same page size is used for the counted list and the uncounted list.
     */
    internal val pageSize = 50

    /**
     * Kept apart from the TextView, because that view also shows the uncounted total while the
     * other list is visible.
     */
    internal var checkedItemCount = 0

    private lateinit var uncheckedItemRv: RecyclerView
    /**
     * Chooses the query filters in queryCheckOrderDetailByOrderIdPaged and which counter
     * rollbackPage steps back.
     */
    internal var isShowUncheckedItem = false
    internal val unCheckedItemAdapter = SingleFirstCheckOrderDetailAdapter()
    internal var uncheckedPageNum = 0
    internal var maxUncheckedPageNum = 0

    override fun getContentView(): Int {
        return R.layout.scan_check_fragment
    }

    override fun afterCreateView(bundle: Bundle?) {}

    override fun afterDestroyView() {}

    /**
     * initView must run before initBus, because initBus reads the scanMode that initView sets. The
     * final call loads page 0 of the counted list, since isShowUncheckedItem starts false.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view, savedInstanceState)
        bindListener()
        initBus()

        queryCheckOrderDetailByOrderIdPaged()
    }

    private fun initView(view: View, savedInstanceState: Bundle?) {
        cameraFl = view.findViewById(R.id.camera_fl)
        viewfinderView = view.findViewById(R.id.viewfinder_view)
        scanTipTv = view.findViewById(R.id.scan_tip_tv)
        checkDetailRv = view.findViewById(R.id.check_detail_rv)
        backIfv = view.findViewById(R.id.back_ifv)
        titleTv = view.findViewById(R.id.title_tv)
        menuFl = view.findViewById(R.id.menu_fl)
        checkedItemCountLl = view.findViewById(R.id.checked_item_count_ll)
        checkedItemCountTv = view.findViewById(R.id.checked_item_count_tv)
        showUncheckedItemTv = view.findViewById(R.id.show_unchecked_item_tv)
        checkedItemCountLabelTv = view.findViewById(R.id.checked_item_count_label_tv)

        checkDetailRv.layoutManager = LinearLayoutManager(requireContext())
        checkDetailRv.adapter = checkDetailAdapter
        checkDetailAdapter.setOnClickListener {
            showCheckInputDialog(it)
        }

        checkOrderVO = arguments?.getSerializable("CHECK_ORDER_VO") as CheckOrderVO?

        scanMode = arguments?.getInt("CHECK_SCAN_MODE")
        // Camera mode shows the preview frame and builds the RemoteView. Infrared mode hides them
        // and leaves remoteView null, so every remoteView call below does nothing.
        if (scanMode == CheckMethodEnum.CAMERA.value) {
            titleTv.text = "相机扫码模式"
            cameraFl.visible()
            viewfinderView.visible()
            scanTipTv.visible()
            initCamera(savedInstanceState)
        } else if (scanMode == CheckMethodEnum.INFRARED.value) {
            titleTv.text = "红外扫码模式"
            cameraFl.gone()
            viewfinderView.gone()
            scanTipTv.gone()
            // Infrared scanning starts armed, so the first scanned value is searched at once.
            mContinuouslyScan = true
        }

        // Loads more when scrolling stops on the last row. For example, with 50 rows, a last
        // visible position of 49 and pageNum 0 below maxPageNum 2, pageNum becomes 1 and page 1 is
        // requested. On an empty list, both sides are -1, so the check also passes.
        checkDetailRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = checkDetailRv.layoutManager as LinearLayoutManager
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    val totalItemCount = checkDetailAdapter.itemCount
                    if (lastVisibleItem == totalItemCount - 1) {
                        // 滑动到最底部
                        if (pageNum < maxPageNum) {
                            // The counter is raised before the request, so the request reads the
                            // new page. rollbackPage lowers it again.
                            pageNum++
                            queryCheckOrderDetailByOrderIdPaged()
                        }
                    }
                }
            }
        })

        // 查看未盘商品
        showUncheckedItemTv.visible()
        // The uncounted list uses its own adapter and counter, but its rows open the same input
        // dialog.
        uncheckedItemRv = view.findViewById(R.id.unchecked_item_rv)
        uncheckedItemRv.layoutManager = LinearLayoutManager(requireContext())
        uncheckedItemRv.adapter = unCheckedItemAdapter
        unCheckedItemAdapter.setOnClickListener {
            showCheckInputDialog(it)
        }
        uncheckedItemRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = uncheckedItemRv.layoutManager as LinearLayoutManager
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    val totalItemCount = unCheckedItemAdapter.itemCount
                    if (lastVisibleItem == totalItemCount - 1) {
                        // 滑动到最底部
                        if (uncheckedPageNum < maxUncheckedPageNum) {
                            // The request loads uncounted rows only because isShowUncheckedItem is
                            // true while this list is visible.
                            uncheckedPageNum++
                            queryCheckOrderDetailByOrderIdPaged()
                        }
                    }
                }
            }
        })
    }

    /**
     * All three views send their clicks to onClick, which tells them apart by view id.
     */
    private fun bindListener() {
        backIfv.setOnClickListener(this)
        menuFl.setOnClickListener(this)
        checkedItemCountLl.setOnClickListener(this)
    }

    private fun initBus() {
        // Only infrared mode registers for pushed scan values, because camera results arrive
        // through the RemoteView callback instead.
        if (scanMode == CheckMethodEnum.INFRARED.value) {
            setOnScanValue {
                // Values that arrive while paused are dropped. Pausing right after a search starts
                // means a second scan is ignored until resumeScan runs.
                if (mContinuouslyScan) {
                    queryCheckOrderDetailByOrderIdPaged(it)
                    pauseScan()
                }
            }
        }
    }

    private fun initCamera(savedInstanceState: Bundle?) {
        // The scanner runs continuously. pauseScan and resumeScan turn the delivery of results off
        // and on rather than rebuilding the view.
        remoteView = RemoteView.Builder().setContext(requireActivity() as Activity?)
            .setBoundingBox(null)
            .setFormat(8191)
            .setContinuouslyScan(true)
            .build()
        remoteView?.setOnResultCallback { result ->
            // 扫码结果不为空时处理第一个结果
            if (result.isNotEmpty()) {
                // Only the first decoded result is used, and its showResult text becomes the
                // search term.
                queryCheckOrderDetailByOrderIdPaged(result[0].showResult)
                pauseScan()
            }
        }
        // onCreate is given the saved state before the view is attached. The lifecycle overrides
        // below then pass every later stage on to it.
        remoteView?.onCreate(savedInstanceState)
        // 将remoteView添加到相机布局中
        val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        cameraFl.addView(remoteView, params)
    }

    /**
     * Restarts the uncounted list from page 0 at the top. It loads uncounted rows only when
     * isShowUncheckedItem is already true.
     */
    internal fun refreshUncheckedItem() {
        uncheckedPageNum = 0
        uncheckedItemRv.scrollToPosition(0)
        queryCheckOrderDetailByOrderIdPaged()
    }

    override fun onStart() {
        super.onStart()
        remoteView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        remoteView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        remoteView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        remoteView?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView?.onDestroy()
    }


    /**
     * Builds one of three request shapes. A scanned code sends search with pageNum 0 and pageSize
     * 10 and no counted filter. Otherwise the uncounted list sends nullFirstActualNum with its own
     * page, and the counted list sends nonNullFirstActualNum with pageNum plus sort and field
     * values. The code is passed to all three handlers, so they can tell a scan search from a list
     * page.
     */
    private fun queryCheckOrderDetailByOrderIdPaged(code: String? = null) {
        showLoading()
        val map = hashMapOf<String, String?>()
        map["orderId"] = checkOrderVO?.orderId
        // Sent as a string, like every other value in this map.
        map["showInventory"] = "0"    // 不显示库存值
        if (code != null) {
            map["search"] = code
            map["pageNum"] = "0"
            map["pageSize"] = "10"
        } else {
            if (isShowUncheckedItem) {
                map["nullFirstActualNum"] = "1"
                map["pageNum"] = "$uncheckedPageNum"
                map["pageSize"] = "$pageSize"
            } else {
                map["nonNullFirstActualNum"] = "1"
                map["pageNum"] = "$pageNum"
                map["pageSize"] = "$pageSize"
                map["sort"] = "2"
                map["field"] = "83"
            }
        }
        NetWork.queryCheckOrderDetailByOrderIdPaged(map) {
            onSuccess(QueryCheckOrderDetailByOrderIdSuccessHandler(this@SingleFirstScanCheckFragment, code))
            onFail(QueryCheckOrderDetailByOrderIdErrorHandler(this@SingleFirstScanCheckFragment, code))
            onError(QueryCheckOrderDetailByOrderIdFailureHandler(this@SingleFirstScanCheckFragment, code))
        }
    }

    // 查询带单位信息的商品列表
    // A failed list page is asked for again on the next scroll.
    internal fun rollbackPage() {
        // Steps back whichever counter the visible list uses, and never goes below 0.
        if (isShowUncheckedItem) {
            if (uncheckedPageNum > 0) uncheckedPageNum--
        } else if (pageNum > 0) {
            pageNum--
        }
    }

    /**
     * Asks for unit details of every item in detailVOList. toSet collapses repeated item ids. The
     * list and isSearch are passed unchanged to the success handler.
     */
    internal fun queryScItemListWithInfo(detailVOList: List<CheckOrderDetailVO>, isSearch: Boolean) {
        val queryReq = ScItemReq.QueryReq()
        queryReq.forUnitList = 1
        queryReq.scItemIdSet = detailVOList.map { it.scItemId.toString() }.toSet()
        NetWork.queryScItemListWithInfo(queryReq) {
            onSuccess(QueryScItemListSuccessHandler(this@SingleFirstScanCheckFragment, detailVOList, isSearch))
            onFail(QueryScItemListFailureHandler(this@SingleFirstScanCheckFragment))
            onError(QueryScItemListErrorHandler(this@SingleFirstScanCheckFragment))
        }
    }

    /**
     * Searches the item catalogue with a fixed first page of 50 items that have goodsStatus 1.
     * When the company setting noStockCheck equals 1, checkTag is set. Otherwise, including when
     * the settings are null, the stock filter is set.
     */
    internal fun queryScItemPagedByItem(search: String) {
        showLoading()
        val queryReq = ScItemReq.QueryReq()
        queryReq.pageNum = 0
        queryReq.pageSize = 50
        queryReq.forUnitList = 1
        queryReq.search = search
        queryReq.goodsStatus = 1
        val noStockCheck = AppStatics.sCompanySettingsVO?.noStockCheck == 1
        if (noStockCheck) {
            queryReq.checkTag = 1
        } else {
            queryReq.stock = 1
        }
        NetWork.queryScItemPagedByItem(queryReq) {
            onSuccess(PagedItemFoundHandler(this@SingleFirstScanCheckFragment, search))
            onFail(PagedItemFailureHandler(this@SingleFirstScanCheckFragment))
            onError(PagedItemErrorHandler(this@SingleFirstScanCheckFragment))
        }
    }

    internal fun queryInventoryDetailPaged(scItemVO: ScItemVO) {
        showLoading()
        val reqQuery = InventoryDetailReq.QueryReq()
        // The !! operators throw a NullPointerException if the shop, its tenantId or the item's
        // scItemId is null.
        reqQuery.tenantIdSet = setOf(AppStatics.sShopVO?.tenantId!!)
        reqQuery.statusSet = setOf(1)
        reqQuery.scItemIdSet = setOf(scItemVO.scItemId!!)
        NetWork.queryInventoryDetailPaged(reqQuery) {
            onSuccess(QueryInventoryDetailSuccessHandler(this@SingleFirstScanCheckFragment, scItemVO))
            onFail(QueryInventoryDetailErrorHandler(this@SingleFirstScanCheckFragment))
            onError(QueryInventoryDetailFailureHandler(this@SingleFirstScanCheckFragment))
        }
    }

    /**
     * Only batch-managed items are put into the request, but the full list goes to the success
     * handler so that non-batch items can still be offered. If no item is batch-managed, the id
     * set is sent empty.
     */
    internal fun queryInventoryDetailPaged(scItemVOList: List<ScItemVO>) {
        showLoading()
        val reqQuery = InventoryDetailReq.QueryReq()
        reqQuery.tenantIdSet = setOf(AppStatics.sShopVO?.tenantId!!)
        reqQuery.statusSet = setOf(1)

        // 只保留批次管理的商品的scItemId
        val batchScItemList = scItemVOList.filter { AppUtil.isBatchEnabled(it.inventoryManageType) }
        reqQuery.scItemIdSet = batchScItemList.map { it.scItemId!! }.toSet()
        NetWork.queryInventoryDetailPaged(reqQuery) {
            onSuccess(QueryInventoryDetailListSuccessHandler(this@SingleFirstScanCheckFragment, scItemVOList))
            onFail(QueryInventoryDetailListErrorHandler(this@SingleFirstScanCheckFragment))
            onError(QueryInventoryDetailListFailureHandler(this@SingleFirstScanCheckFragment))
        }
    }

    /**
     * Camera mode resumes RemoteView delivery, while infrared mode re-arms the flag. For any other
     * mode this does nothing.
     */
    internal fun resumeScan() {
        if (scanMode == CheckMethodEnum.CAMERA.value) {
            remoteView?.resumeContinuouslyScan()
        } else if (scanMode == CheckMethodEnum.INFRARED.value) {
            mContinuouslyScan = true
        }
    }

    /**
     * Both steps run in either mode. In infrared mode remoteView is null, so only the flag
     * changes.
     */
    private fun pauseScan() {
        remoteView?.pauseContinuouslyScan()
        mContinuouslyScan = false
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.checked_item_count_ll -> {
                // 查看未盘商品
                CLog.e("单人扫码初盘 点击查看未盘商品")
                // Each tap swaps which list is visible, updates the labels, and changes how later
                // queries are filtered.
                isShowUncheckedItem = !isShowUncheckedItem
                if (isShowUncheckedItem) {
                    uncheckedItemRv.visible()
                    checkDetailRv.gone()

                    checkedItemCountLabelTv.text = "未盘商品条数："
                    showUncheckedItemTv.text = "返回"
                    // Reopening the uncounted list always reloads it from page 0.
                    refreshUncheckedItem()
                } else {
                    uncheckedItemRv.gone()
                    checkDetailRv.visible()

                    checkedItemCountLabelTv.text = "已盘商品条数："
                    showUncheckedItemTv.text = "查看未盘商品"
                    // The count view may hold the uncounted total, so the counted total is written
                    // back when returning to that list.
                    checkedItemCountTv.text = checkedItemCount.toString()
                }
            }

            R.id.menu_fl -> {
                // 切换模式
                CLog.e("单人扫码初盘 点击切换模式")
                // scanMode!! throws if the mode argument was never read. The chosen mode is stored
                // under a key in the previous back-stack entry's savedStateHandle before popping,
                // so that destination can read it. Both casts assume the host is
                // CheckOrderActivity.
                CheckSelectModeDialog(requireContext(), scanMode!!).setOnItemClickListener {
                    (activity as CheckOrderActivity).naviController.previousBackStackEntry?.savedStateHandle?.set(
                        "PAGE_SINGLE_FIRST_CHECK_SWITCH_CHECK_MODE",
                        it
                    )
                    (requireActivity() as CheckOrderActivity).naviController.popBackStack()
                }.show()
            }

            R.id.back_ifv -> {
                CLog.e("单人扫码初盘 点击返回")
                (requireActivity() as CheckOrderActivity).naviController.popBackStack()
            }
        }
    }

    /**
     * Updates an existing line, which is identified by detailId. The multi-unit fields come from
     * the selected unit relation and are null when none is chosen. num1 is sent as multiNum and
     * cost as multiCost. isAdd is passed only to the success callback.
     */
    private fun saveCheckOrder(checkOrderDetailVO: CheckOrderDetailVO, isAdd: Boolean) {
        showLoading()

        val req = CheckOrderReq()
        req.orderId = checkOrderVO?.orderId
        val detailReq = CheckOrderReq.DetailReq().apply {
            detailId = checkOrderDetailVO.detailId
            measureType = checkOrderDetailVO.measureType
            firstNum = checkOrderDetailVO.firstNum
            scItemId = checkOrderDetailVO.scItemId
            multiMeasureType = checkOrderDetailVO.selectItemUnitRelationVO?.measureType
            multiMeasureUnitId = checkOrderDetailVO.selectItemUnitRelationVO?.measureUnitId
            multiTransferVal = checkOrderDetailVO.selectItemUnitRelationVO?.transferVal
            multiNum = checkOrderDetailVO.num1
            num = checkOrderDetailVO.num
            firstTime = checkOrderDetailVO.firstTime

            inventoryBatchCode = checkOrderDetailVO.inventoryBatchCode
            inventoryBatchId = checkOrderDetailVO.inventoryBatchId

            multiCost = checkOrderDetailVO.cost // 传递成本
        }
        req.detailReqList = listOf(detailReq)

        NetWork.saveCheckOrder(req) {
            onSuccess(
                SaveCheckOrderSuccessCallback(
                    this@SingleFirstScanCheckFragment,
                    checkOrderDetailVO, isAdd
                )
            )
            onFail(SaveCheckOrderFailureCallback(this@SingleFirstScanCheckFragment))
            onError(SaveCheckOrderErrorCallback(this@SingleFirstScanCheckFragment))
        }
    }

    /**
     * Creates a new line on the order, so there is no detailId, and the shop's tenantId is added.
     * Unlike saveCheckOrder, no cost is sent.
     */
    internal fun addCheckOrderDetail(checkOrderDetailVO: CheckOrderDetailVO) {
        showLoading()
        val req = AddCheckOrderDetailReq()
        req.orderId = checkOrderVO?.orderId
        req.tenantId = AppStatics.sShopVO?.tenantId
        val detailReq = AddCheckOrderDetailReq.DetailReq().apply {
            measureType = checkOrderDetailVO.measureType //盘点类型
            firstNum = checkOrderDetailVO.firstNum //初盘数量
            scItemId = checkOrderDetailVO.scItemId
            num = checkOrderDetailVO.num //系统数量
            multiMeasureType = checkOrderDetailVO.selectItemUnitRelationVO?.measureType //多单位盘点类型
            multiMeasureUnitId = checkOrderDetailVO.selectItemUnitRelationVO?.measureUnitId //多单位ID
            multiTransferVal = checkOrderDetailVO.selectItemUnitRelationVO?.transferVal
            multiNum = checkOrderDetailVO.num1
            firstTime = checkOrderDetailVO.firstTime // 初盘时间

            inventoryBatchCode = checkOrderDetailVO.inventoryBatchCode
            inventoryBatchId = checkOrderDetailVO.inventoryBatchId
        }
        req.addReqList = listOf(detailReq)

        NetWork.addCheckOrderDetail(req) {
            onSuccess(AddCheckOrderDetailSuccessHandler(this@SingleFirstScanCheckFragment, checkOrderDetailVO))
            onFail(AddCheckOrderDetailErrorHandler(this@SingleFirstScanCheckFragment))
            onError(AddCheckOrderDetailFailureHandler(this@SingleFirstScanCheckFragment))
        }
    }

    internal fun showCheckInputDialog(checkOrderDetailVO: CheckOrderDetailVO) {
        // Computed before the dialog opens, so it reflects num1 on the line as tapped, not after
        // editing.
        val isAdd = checkOrderDetailVO.num1 == null
        CheckInputDialog(requireActivity(), checkOrderDetailVO) {
            // A null result means the dialog was dismissed without input, so scanning is re-armed.
            // Otherwise the edited line is saved.
            if (it == null) {
                resumeScan()
            } else {
                saveCheckOrder(it, isAdd)
            }
        }.show()
    }

    /**
     * Used for a scanned item that is not yet on the order. It is turned into a detail line and
     * added as a new line.
     */
    internal fun showCheckInputDialog(scItemVO: ScItemVO) {
        val checkOrderDetailVO = AppUtil.convertScItemVO2CheckOrderDetailVO(scItemVO)
        CheckInputDialog(requireActivity(), checkOrderDetailVO) {
            if (it == null) {
                resumeScan()
            } else {
                addCheckOrderDetail(it)
            }
        }.show()
    }

    /**
     * Builds the choice list with one entry per inventory batch that matches a listed item, then
     * one entry per non-batch item. For example, batch item A with two batches and plain item B
     * give three entries: A with the first batch, A with the second batch, and B. A batch item
     * with no inventory detail gets no entry.
     */
    internal fun showSelectBatchAndItemDialog(scItemVOList: List<ScItemVO>, inventoryDetailVOList: List<InventoryDetailVO>) {
        val data = arrayListOf<CheckOrderDetailVO>()
        // 先处理批次管理的商品
        inventoryDetailVOList.forEach { invDetail ->
            scItemVOList.firstOrNull { it.scItemId == invDetail.scItemId.toString() }?.let { scItemVO ->
                val checkOrderDetailVO = AppUtil.convertScItemVO2CheckOrderDetailVO(scItemVO)
                checkOrderDetailVO.inventoryBatchCode = invDetail.batchCode
                checkOrderDetailVO.inventoryBatchId = invDetail.detailId
                checkOrderDetailVO.num = invDetail.num // 商品盘点弹窗显示库存数量
                data.add(checkOrderDetailVO)
            }
        }
        // 再处理非批次管理的商品
        scItemVOList.filter { !AppUtil.isBatchEnabled(it.inventoryManageType) }.forEach { scItemVO ->
            data.add(AppUtil.convertScItemVO2CheckOrderDetailVO(scItemVO))
        }

        // Cancelling the picker re-arms scanning. A picked entry opens the input dialog with a
        // SelectBatchCheckInput handler bound to this fragment.
        ScanCheckSelectBatchDialog(requireActivity(), data) {
            if (it == null) {
                resumeScan()
            } else {
                CheckInputDialog(requireActivity(), it, SelectBatchCheckInput(this@SingleFirstScanCheckFragment)).show()
            }
        }.show()
    }
}
