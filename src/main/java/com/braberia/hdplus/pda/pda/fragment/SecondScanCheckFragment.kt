/*
 * Runs a second-pass stock count screen: each scanned code is looked up in a count order, and the
 * counted quantity is saved back. Codes come from the camera RemoteView or, in infrared mode, from
 * the setOnScanValue callback. Either way they go to queryCheckOrderDetailByOrderIdPaged with a
 * search key; that request fetches matching detail rows, then queryScItemListWithInfo adds units
 * and pictures before CheckInputDialog and saveCheckOrder run. Without a search key, the same two
 * requests page either the counted rows or the uncounted rows into two separate adapters, chosen
 * by isShowUncheckedItem. Scanning pauses as soon as a code is accepted and resumes on the
 * success, failure and cancel paths, so lookups do not overlap.
 */
package com.braberia.hdplus.pda.pda.fragment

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
import com.braberia.hdplus.pda.pda.adapter.SecondCheckOrderDetailAdapter
import com.braberia.hdplus.pda.pda.bean.req.CheckOrderReq
import com.braberia.hdplus.pda.pda.bean.req.ScItemReq
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.dialog.CheckInputDialog
import com.braberia.hdplus.pda.pda.dialog.CheckSelectModeDialog
import com.braberia.hdplus.pda.pda.dialog.ScanCheckSelectBatchDialog
import com.braberia.hdplus.pda.pda.enums.CheckMethodEnum
import com.braberia.hdplus.pda.pda.enums.CheckWorkTypeEnum
import com.braberia.hdplus.pda.pda.widget.IconFontView
import kotlin.math.ceil

/**
 * 复盘 扫码复盘界面
 */
class SecondScanCheckFragment : BaseFragment(), View.OnClickListener {

    /**
     * Created only in camera mode by initCamera; it stays null in infrared mode, so every
     * lifecycle forward and pauseScan call on it does nothing there.
     */
    private var remoteView: RemoteView? = null

    private lateinit var cameraFl: FrameLayout
    private lateinit var viewfinderView: View
    private lateinit var scanTipTv: TextView

    private lateinit var checkDetailRv: RecyclerView

    /**
     * Read from the fragment arguments; its orderId and workType feed every request and both
     * adapters.
     */
    internal var checkOrderVO: CheckOrderVO? = null
    /**
     * Holds a CheckMethodEnum value from the arguments; resumeScan and initBus branch on it, so it
     * must be set before either runs.
     */
    private var scanMode: Int? = null

    private lateinit var backIfv: IconFontView
    private lateinit var titleTv: TextView
    private lateinit var menuFl: FrameLayout

    private lateinit var checkedItemCountLl: LinearLayout
    private lateinit var checkedItemCountTv: TextView
    private lateinit var showUncheckedItemTv: TextView
    private lateinit var checkedItemCountLabelTv: TextView
    private lateinit var uncheckedItemRv: RecyclerView

    /**
     * Shows counted rows, newest saves first; saveCheckOrder edits only this list.
     */
    val checkDetailAdapter = SecondCheckOrderDetailAdapter()
    val unCheckedItemAdapter = SecondCheckOrderDetailAdapter()

    /**
     * Also shown as text whenever the counted view is active.
     */
    internal var checkedItemCount = 0
    /**
     * Switches paging, request filters and which adapter receives results; toggled only in
     * onClick.
     */
    internal var isShowUncheckedItem = false
    /**
     * Zero-based page indexes for the counted and uncounted lists. Each max value is the last
     * valid index, so paging stops once the page equals it.
     */
    internal var pageNum = 0
    internal var maxPageNum = 0
    internal var uncheckedPageNum = 0
    internal var maxUncheckedPageNum = 0
    /**
     * Page size for both lists; a search request uses a fixed size of 10 instead.
     */
    val pageSize = 50

    override fun getContentView(): Int {
        return R.layout.scan_check_fragment
    }

    override fun afterCreateView(bundle: Bundle?) {
    }

    /**
     * initView must run first because it reads scanMode and checkOrderVO from the arguments, which
     * initBus and the first page request depend on.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view, savedInstanceState)
        bindListener()
        initBus()
        queryCheckOrderDetailByOrderIdPaged()
    }

    override fun afterDestroyView() {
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

        // A missing argument leaves checkOrderVO null, and the requests then send a null orderId.
        checkOrderVO = arguments?.getSerializable("CHECK_ORDER_VO") as CheckOrderVO?
        scanMode = arguments?.getInt("CHECK_SCAN_MODE")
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
            // Infrared mode opens the scan gate at once; camera mode relies on RemoteView's own
            // continuous scanning instead.
            mContinuouslyScan = true
        }

        checkDetailRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个可见view的位置
                    val lastItemPosition =
                        (checkDetailRv.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    //得到总item条数
                    val totalItemCount = checkDetailAdapter.itemCount
                    //判断是否滚动到底部
                    if (lastItemPosition == totalItemCount - 1) {
                        // The page is incremented before the request. rollbackPage undoes this if
                        // the request fails, so reaching the bottom again retries the same page.
                        if (pageNum < maxPageNum) {
                            pageNum++
                            queryCheckOrderDetailByOrderIdPaged()
                        }
                    }
                }
            }
        })

        // Both lists are set up here; onClick shows only one of them at a time.
        showUncheckedItemTv.visible()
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
                    //获取最后一个可见view的位置
                    val lastItemPosition =
                        (uncheckedItemRv.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    //得到总item条数
                    val totalItemCount = unCheckedItemAdapter.itemCount
                    //判断是否滚动到底部
                    if (lastItemPosition == totalItemCount - 1) {
                        // Same paging rule as the counted list, but driven by uncheckedPageNum;
                        // the shared query picks the uncounted filter from isShowUncheckedItem.
                        if (uncheckedPageNum < maxUncheckedPageNum) {
                            uncheckedPageNum++
                            queryCheckOrderDetailByOrderIdPaged()
                        }
                    }
                }
            }
        })

        // Falls back to the OPEN work type when the order is missing or has none.
        checkDetailAdapter.workType = checkOrderVO?.workType ?: CheckWorkTypeEnum.OPEN.value
        unCheckedItemAdapter.workType = checkOrderVO?.workType ?: CheckWorkTypeEnum.OPEN.value
    }

    private fun bindListener() {
        backIfv.setOnClickListener(this)
        menuFl.setOnClickListener(this)
        checkedItemCountLl.setOnClickListener(this)
    }

    /**
     * Registered only in infrared mode. Values arriving while mContinuouslyScan is false are
     * dropped, which keeps a second lookup from starting while a dialog or request is open.
     */
    private fun initBus() {
        if (scanMode == CheckMethodEnum.INFRARED.value) {
            setOnScanValue {
                if (mContinuouslyScan) {
                    queryCheckOrderDetailByOrderIdPaged(it)
                    pauseScan()
                }
            }
        }
    }

    /**
     * Gate for infrared scan values; pauseScan clears it and resumeScan sets it again.
     */
    private var mContinuouslyScan: Boolean = false
    private fun initCamera(savedInstanceState: Bundle?) {
        // Continuous scanning is turned on, and each later result is held back by pauseScan until
        // resumeScan calls resumeContinuouslyScan.
        val options = RemoteView.Builder().setContext(requireActivity()).setBoundingBox(null)
            .setFormat(8191).setContinuouslyScan(true).build()

        remoteView = options
        // Only the first decoded result is used, and an empty or null batch is ignored.
        remoteView?.setOnResultCallback { result ->
            if (result?.isNotEmpty() == true) {
                queryCheckOrderDetailByOrderIdPaged(result[0].showResult)
                pauseScan()
            }
        }
        // RemoteView needs onCreate before it is added to the layout; its later lifecycle calls
        // are forwarded by the overrides below.
        remoteView?.onCreate(savedInstanceState)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        cameraFl.addView(remoteView, params)
    }

    /**
     * Resets the uncounted list to its first page. With uncheckedPageNum at 0, the result replaces
     * the adapter data instead of appending to it.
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
     * With a search key, the request looks up the scanned code on one page of 10 and leaves paging
     * state alone. Without one, it loads the current page of the uncounted list or the counted
     * list. The loading indicator stays up until queryScItemListWithInfo finishes, or until this
     * request ends with no rows.
     */
    private fun queryCheckOrderDetailByOrderIdPaged(searchScKey: String? = null) {
        showLoading()

        val params = HashMap<String, String?>()
        params["orderId"] = checkOrderVO?.orderId
        params["showInventory"] = "0"
        if (searchScKey != null) {
            params["search"] = searchScKey
            params["pageNum"] = "0"
            params["pageSize"] = "10"
        } else if (isShowUncheckedItem) {
            params["nullSecondActualNum"] = "1"
            params["pageNum"] = uncheckedPageNum.toString()
            params["pageSize"] = pageSize.toString()
        } else {
            params["nonNullSecondActualNum"] = "1"
            params["pageNum"] = pageNum.toString()
            params["pageSize"] = pageSize.toString()
            params["sort"] = "2"
            params["field"] = "83"
        }
        NetWork.queryCheckOrderDetailByOrderIdPaged(params) {
            onSuccess {
                val checkOrderDetailVOList = it?.data?.dataList
                // An empty page without a search key ends paging. For the uncounted list on page
                // 0, it also clears the list and shows 0.
                if (checkOrderDetailVOList.isNullOrEmpty()) {
                    hideLoading()
                    if (searchScKey == null) {
                        if (isShowUncheckedItem) {
                            maxUncheckedPageNum = 0
                            if (uncheckedPageNum == 0) {
                                unCheckedItemAdapter.data.clear()
                                unCheckedItemAdapter.notifyDataSetChanged()
                                checkedItemCountTv.text = "0"
                            }
                        } else {
                            maxPageNum = 0
                        }
                    } else {
                        // Scanning resumes only after a three-second delay, so the same unknown
                        // code is not looked up again at once.
                        AppUtil.showToast("该商品不在盘点计划内")
                        AppStatics.runOnMainThreadDelay({
                            resumeScan()
                        }, 3000L)
                    }
                } else {
                    if (searchScKey == null) {
                        if (isShowUncheckedItem) {
                            checkedItemCountTv.text = it?.data?.total.toString()
                            // The last page index is ceil(total / pageSize) - 1. For example,
                            // total 120 gives ceil(2.4) - 1 = 2 (pages 0, 1 and 2), and total 50
                            // gives 0.
                            maxUncheckedPageNum =
                                ceil(it?.data?.total!!.toFloat() / pageSize).toInt() - 1
                        } else {
                            // The server total of counted rows; saveCheckOrder then adds one for
                            // each newly counted item.
                            checkedItemCount = it?.data?.total ?: 0
                            checkedItemCountTv.text = checkedItemCount.toString()
                            maxPageNum = ceil(it?.data?.total!!.toFloat() / pageSize).toInt() - 1
                        }
                    }
                    // Both search and paging results go through the item lookup before they are
                    // shown.
                    queryScItemListWithInfo(checkOrderDetailVOList, searchScKey != null)
                }
            }

            // Only a paging request needs to undo its page increment; a search request just
            // reopens scanning.
            onFail {
                hideLoading()
                AppUtil.showToast(it?.message)
                if (searchScKey == null) rollbackPage()
                resumeScan()
            }

            onError { _, _ ->
                hideLoading()
                AppUtil.showNetWorkErrorToast()
                if (searchScKey == null) rollbackPage()
                resumeScan()
            }
        }
    }

    /**
     * Steps back the page index of the list now shown, but never below 0. For example, a failed
     * load of page 2 leaves pageNum at 1.
     */
    private fun rollbackPage() {
        if (isShowUncheckedItem) {
            if (uncheckedPageNum > 0) uncheckedPageNum--
        } else if (pageNum > 0) {
            pageNum--
        }
    }

    /**
     * Requests item info for the distinct scItemIds in the list. Then it copies pictures, units
     * and manage type onto each detail row, and either opens a dialog (search) or fills the
     * current list.
     */
    internal fun queryScItemListWithInfo(
        checkOrderDetailVOList: List<CheckOrderDetailVO>,
        isSearch: Boolean
    ) {
        val queryReq = ScItemReq.QueryReq()
        queryReq.forUnitList = 1
        queryReq.scItemIdSet = checkOrderDetailVOList.map {
            it.scItemId.toString()
        }.toSet()
        NetWork.queryScItemListWithInfo(queryReq) {
            onSuccess { entity ->
                hideLoading()

                // A row with no matching item in the response keeps its old fields and gets no
                // unit chosen here.
                checkOrderDetailVOList.forEach {
                    it.workType = checkOrderVO?.workType
                    val scItemVO = entity?.data?.firstOrNull { scItem ->
                        it.scItemId.toString() == scItem.scItemId
                    }
                    scItemVO?.run {
                        it.scItemPicUrls = scItemPicUrls
                        it.itemUnitRelationVOList = itemUnitRelationVOList
                        it.inventoryManageType = inventoryManageType

                        // A unit already chosen is kept. Otherwise the choice goes, in order: the
                        // only unit, the unit matching measureUnitId2, then measureUnitId1, then
                        // the company's preferred stock unit, then the unit marked default.
                        if (it.selectItemUnitRelationVO == null) {
                            //只有一个单位时直接选中该单位
                            if (it.itemUnitRelationVOList?.size == 1) {
                                it.selectItemUnitRelationVO =
                                    it.itemUnitRelationVOList?.get(0)
                            } else if (it.measureUnitId2 != null) {
                                it.selectItemUnitRelationVO =
                                    it.itemUnitRelationVOList?.firstOrNull { itemUnit ->
                                        itemUnit.measureUnitId == it.measureUnitId2
                                    }
                            } else if (it.measureUnitId1 != null) {
                                it.selectItemUnitRelationVO =
                                    it.itemUnitRelationVOList?.firstOrNull { itemUnit ->
                                        itemUnit.measureUnitId == it.measureUnitId1
                                    }
                            } else {
                                //如果盘点明细无单位，就按公司设置的库存单位取
                                it.selectItemUnitRelationVO =
                                    it.itemUnitRelationVOList?.firstOrNull { itemUnit ->
                                        itemUnit.preference == AppStatics.sCompanySettingsVO?.multiStockUnitIndex
                                    }
                                //如果未选中，就取默认单位
                                if (it.selectItemUnitRelationVO == null) {
                                    it.selectItemUnitRelationVO =
                                        it.itemUnitRelationVOList?.firstOrNull { itemUnit ->
                                            itemUnit.isDefault == 1
                                        }
                                }
                            }
                        }
                    }
                }

                if (isSearch) {
                    // Several rows for one code are shown in ScanCheckSelectBatchDialog for a
                    // choice; a null choice counts as a cancel and reopens scanning. The caller
                    // only gets here with a non-empty list, so a single row goes straight to
                    // input.
                    if (checkOrderDetailVOList.size > 1) {
                        ScanCheckSelectBatchDialog(
                            requireActivity(),
                            checkOrderDetailVOList
                        ) { checkOrderDetailVO ->
                            if (checkOrderDetailVO == null) {
                                resumeScan()
                            } else {
                                showCheckInputDialog(checkOrderDetailVO)
                            }
                        }.show()
                    } else {
                        showCheckInputDialog(checkOrderDetailVOList[0])
                    }
                } else if (isShowUncheckedItem) {
                    // Page 0 replaces the list and later pages append to it, so a refresh must
                    // reset the page index first.
                    if (uncheckedPageNum == 0) {
                        unCheckedItemAdapter.setData(checkOrderDetailVOList)
                    } else {
                        unCheckedItemAdapter.data.addAll(checkOrderDetailVOList)
                        unCheckedItemAdapter.notifyDataSetChanged()
                    }
                } else {
                    if (pageNum == 0) {
                        checkDetailAdapter.setData(checkOrderDetailVOList)
                    } else {
                        checkDetailAdapter.data.addAll(checkOrderDetailVOList)
                        checkDetailAdapter.notifyDataSetChanged()
                    }
                }
            }
            // A failed item lookup also rolls back the page increment made before the first
            // request.
            onFail {
                hideLoading()
                AppUtil.showToast(it?.message)
                if (!isSearch) rollbackPage()
                resumeScan()
            }
            onError { _, _ ->
                hideLoading()
                AppUtil.showNetWorkErrorToast()
                if (!isSearch) rollbackPage()
                resumeScan()
            }
        }
    }

    /**
     * Camera mode resumes RemoteView scanning; infrared mode reopens the mContinuouslyScan gate.
     */
    internal fun resumeScan() {
        if (scanMode == CheckMethodEnum.CAMERA.value) {
            remoteView?.resumeContinuouslyScan()
        } else if (scanMode == CheckMethodEnum.INFRARED.value) {
            mContinuouslyScan = true
        }
    }

    /**
     * Does both steps in either mode, since remoteView is null in infrared mode.
     */
    private fun pauseScan() {
        remoteView?.pauseContinuouslyScan()
        mContinuouslyScan = false
    }

    /**
     * The back and mode-switch actions cast the host to CheckOrderActivity to reach its
     * naviController.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.back_ifv -> {
                CLog.e("扫码复盘 点击返回")
                (requireActivity() as CheckOrderActivity).naviController.popBackStack()
            }

            // The toggle reuses the same count text. The uncounted view loads its total from page
            // 0, and the counted view gets checkedItemCount back.
            R.id.checked_item_count_ll -> {
                CLog.e("扫码复盘 点击查看未盘商品")
                isShowUncheckedItem = !isShowUncheckedItem
                if (isShowUncheckedItem) {
                    uncheckedItemRv.visible()
                    checkDetailRv.gone()
                    checkedItemCountLabelTv.text = "未盘商品条数："
                    showUncheckedItemTv.text = "返回"
                    refreshUncheckedItem()
                } else {
                    uncheckedItemRv.gone()
                    checkDetailRv.visible()
                    checkedItemCountLabelTv.text = "已盘商品条数："
                    showUncheckedItemTv.text = "查看未盘商品"
                    checkedItemCountTv.text = checkedItemCount.toString()
                }
            }

            R.id.menu_fl -> {
                CLog.e("扫码复盘 点击切换模式")
                CheckSelectModeDialog(requireContext(), scanMode!!).setOnItemClickListener { position ->
                    val previousBackStackEntry =
                        (activity as CheckOrderActivity).naviController.previousBackStackEntry
                    // The chosen mode position is stored in the previous destination's
                    // SavedStateHandle under this key before this screen is popped.
                    previousBackStackEntry?.savedStateHandle?.set(
                        "PAGE_SECOND_CHECK_SWITCH_CHECK_MODE", position
                    )
                    (requireActivity() as CheckOrderActivity).naviController.popBackStack()
                }.show()
            }
        }
    }

    /**
     * Saves one detail row. On success, any row already in the counted list with the same batch id
     * (batch-managed items) or the same scItemId is removed, and the saved row is inserted at the
     * top. isAdd tells whether the row was being counted for the first time.
     */
    private fun saveCheckOrder(checkOrderDetailVO: CheckOrderDetailVO, isAdd: Boolean) {
        showLoading()
        var checkOrderReq = CheckOrderReq()
        checkOrderReq.orderId = checkOrderVO?.orderId
        // The unit fields come from the unit chosen in queryScItemListWithInfo or in the dialog;
        // they are null if no unit was chosen.
        checkOrderReq.detailReqList = listOf(CheckOrderReq.DetailReq().also {
            it.detailId = checkOrderDetailVO.detailId
            it.measureType = checkOrderDetailVO.measureType
            it.secondNum = checkOrderDetailVO.secondNum
            it.scItemId = checkOrderDetailVO.scItemId
            it.multiMeasureType = checkOrderDetailVO.selectItemUnitRelationVO?.measureType
            it.multiMeasureUnitId = checkOrderDetailVO.selectItemUnitRelationVO?.measureUnitId
            it.multiTransferVal = checkOrderDetailVO.selectItemUnitRelationVO?.transferVal
            it.multiNum = checkOrderDetailVO.num2
            it.inventoryBatchCode = checkOrderDetailVO.inventoryBatchCode
            it.inventoryBatchId = checkOrderDetailVO.inventoryBatchId
            it.multiCost = checkOrderDetailVO.cost
        })
        NetWork.saveCheckOrder(checkOrderReq) {
            onSuccess {
                hideLoading()

                if (AppUtil.isBatchEnabled(checkOrderDetailVO.inventoryManageType)) {
                    checkDetailAdapter.data.firstOrNull { f ->
                        f.inventoryBatchId == checkOrderDetailVO.inventoryBatchId
                    }?.apply {
                        checkDetailAdapter.data.remove(this)
                    }
                } else {
                    checkDetailAdapter.data.firstOrNull { f ->
                        f.scItemId == checkOrderDetailVO.scItemId
                    }?.apply {
                        checkDetailAdapter.data.remove(this)
                    }
                }
                checkDetailAdapter.data.add(0, checkOrderDetailVO)
                checkDetailAdapter.notifyDataSetChanged()

                // Only a first-time count raises the total. In the uncounted view, the list is
                // reloaded from page 0 so the saved row drops out and the shown count is
                // refreshed.
                if (isAdd) {
                    ++checkedItemCount
                    if (isShowUncheckedItem) {
                        refreshUncheckedItem()
                    } else {
                        checkedItemCountTv.text = checkedItemCount.toString()
                    }
                }
                // Scanning resumes only after the save result comes back, which keeps the next
                // scan from reaching a stale list.
                resumeScan()
            }
            onFail {
                hideLoading()
                AppUtil.showToast(it?.message)
                resumeScan()
            }
            onError { _, _ ->
                hideLoading()
                AppUtil.showNetWorkErrorToast()
                resumeScan()
            }
        }
    }

    internal fun showCheckInputDialog(checkOrderDetailVO: CheckOrderDetailVO) {
        // Worked out before the dialog opens, so a row with no num2 yet counts as newly counted
        // even after the dialog fills num2 in.
        val isAdd = checkOrderDetailVO.num2 == null
        CheckInputDialog(requireActivity(), checkOrderDetailVO) {
            if (it == null) {
                resumeScan()
            } else {
                saveCheckOrder(it, isAdd)
            }
        }.show()
    }
}
