/*
 * Runs the multi-person first count by scanning: each scanned code is looked up in the check
 * order, then counted through input dialogs and saved back to the server. Scans come either from a
 * camera preview or from the infrared scanner callback, depending on the scan mode passed in the
 * arguments. Both sources go through checkLastScanTime and then pauseScan; the dialogs and the
 * result handlers call resumeScan when they are done. This user's already entered rows load page
 * by page into the list as it is scrolled. Every network call hands this fragment to a separate
 * success, fail or error handler object.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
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
import com.braberia.hdplus.pda.pda.bean.req.BulkModifyCheckOrderInputDetailReq
import com.braberia.hdplus.pda.pda.bean.req.InventoryDetailReq
import com.braberia.hdplus.pda.pda.bean.req.QueryCheckOrderInputDetailPagedReq
import com.braberia.hdplus.pda.pda.bean.req.ScItemReq
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderInputDetailVO
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderVO
import com.braberia.hdplus.pda.pda.bean.res.InventoryDetailVO
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO
import com.braberia.hdplus.pda.pda.bean.res.ShopEmployeeVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.dialog.CheckInputDialog
import com.braberia.hdplus.pda.pda.dialog.CheckSelectModeDialog
import com.braberia.hdplus.pda.pda.dialog.DoubleConfirmDialog
import com.braberia.hdplus.pda.pda.dialog.ScanCheckSelectBatchDialog
import com.braberia.hdplus.pda.pda.enums.CheckMethodEnum
import com.braberia.hdplus.pda.pda.widget.IconFontView

/**
 * description: 多人初盘模式扫码盘点
 */
class MultiFirstScanCheckFragment : BaseFragment(), View.OnClickListener {

    private lateinit var cameraFl: FrameLayout
    private lateinit var checkDetailRv: RecyclerView
    private lateinit var backIfv: IconFontView
    private lateinit var titleTv: TextView
    lateinit var checkedItemCountTv: TextView
    private lateinit var menuFl: FrameLayout
    private lateinit var viewfinderView: View
    private lateinit var scanTipTv: TextView

    private var remoteView: RemoteView? = null

    /**
     * Clicking a row pauses scanning and opens the input dialog with that row's id, so saving the
     * edit is sent as an update rather than an add.
     */
    var checkDetailAdapter = SingleFirstCheckOrderDetailAdapter()
    var checkOrderVO: CheckOrderVO? = null
    /**
     * Gate for infrared results: set true on entering infrared mode and by resumeScan, set false
     * by pauseScan, so infrared scans that arrive while a dialog or request is pending are
     * dropped.
     */
    private var mContinuouslyScan: Boolean = false

    private lateinit var shopEmployeeVO: ShopEmployeeVO   // 当前的登录用户
    /**
     * Compared against CheckMethodEnum values to choose camera or infrared behaviour in initView,
     * initBus, resumeScan and the mode menu.
     */
    private var scanMode: Int? = null

    /**
     * Millisecond timestamp read by checkLastScanTime; nothing in this class writes it, and with
     * its start value of 0 the gap to the current time is far above 10 s, so the repeat check is
     * skipped.
     */
    var lastCheckTime = 0L
    /**
     * The code from the previous scan, overwritten after every scan whichever branch ran.
     */
    private var lastScanCode = ""

    // 页码从0开始
    var pageNum = 0
    /**
     * Rows per request in queryCheckOrderInputDetailPaged.
     */
    val pageSize = 50
    /**
     * Upper bound for pageNum in the scroll listener; at its start value of 0 no further page is
     * loaded until something raises it.
     */
    var maxPageNum = 0

    /**
     * The order is needed: initView reads the arguments and sets scanMode, which initBus checks
     * before registering the infrared callback, and the first page query needs checkOrderVO and
     * shopEmployeeVO.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view, savedInstanceState)
        bindListener()
        initBus()
        queryCheckOrderInputDetailPaged()
    }

    private fun initView(view: View, savedInstanceState: Bundle?) {
        cameraFl = view.findViewById(R.id.camera_fl)
        checkDetailRv = view.findViewById(R.id.check_detail_rv)
        backIfv = view.findViewById(R.id.back_ifv)
        titleTv = view.findViewById(R.id.title_tv)
        checkedItemCountTv = view.findViewById(R.id.checked_item_count_tv)
        menuFl = view.findViewById(R.id.menu_fl)
        viewfinderView = view.findViewById(R.id.viewfinder_view)
        scanTipTv = view.findViewById(R.id.scan_tip_tv)

        checkDetailRv.layoutManager = LinearLayoutManager(requireContext())
        checkDetailRv.adapter = checkDetailAdapter
        checkDetailAdapter.setOnClickListener { checkOrderDetailVO ->
            pauseScan()
            showCheckInputDialog(checkOrderDetailVO, checkOrderDetailVO.id)
        }

        // 获取参数
        checkOrderVO = arguments?.getSerializable("CHECK_ORDER_VO") as CheckOrderVO?
        shopEmployeeVO =
            arguments?.getSerializable("SHOP_EMPLOYEE_VO") as ShopEmployeeVO
        // The shop employee cast above is non-nullable, so a missing SHOP_EMPLOYEE_VO argument
        // throws here; Bundle.getInt gives 0 for a missing key, so scanMode is null only when
        // there are no arguments at all.
        scanMode = arguments?.getInt("CHECK_SCAN_MODE")

        // initCamera runs only in this branch, so remoteView stays null in any other mode and
        // every remoteView?. call becomes a no-op.
        if (scanMode == CheckMethodEnum.CAMERA.value) {
            titleTv.text = "相机扫码模式"
            cameraFl.visible()
            viewfinderView.visible()
            scanTipTv.visible()
            initCamera(savedInstanceState)
        } else if (scanMode != null && scanMode == CheckMethodEnum.INFRARED.value) {
            titleTv.text = "红外扫码模式"
            cameraFl.gone()
            viewfinderView.gone()
            scanTipTv.gone()
            mContinuouslyScan = true
        }

        checkDetailRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 停止滑动时，检查是否已经滑动到最底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = checkDetailRv.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    // 如果已经滑动到最底部，加载下一页数据
                    if (lastVisibleItemPosition == checkDetailAdapter.itemCount - 1 && pageNum < maxPageNum) {
                        // Example: 50 rows loaded, the last visible position is 49 = itemCount -
                        // 1, pageNum 0 and maxPageNum 2, so pageNum becomes 1 and page 1 is
                        // appended by the query's handler.
                        pageNum++
                        queryCheckOrderInputDetailPaged()
                    }
                }
            }
        })
    }

    override fun getContentView() = R.layout.scan_check_fragment

    override fun afterCreateView(savedInstanceState: Bundle?) {

    }

    override fun afterDestroyView() {

    }

    private fun bindListener() {
        backIfv.setOnClickListener(this)
        menuFl.setOnClickListener(this)
    }

    private fun initBus() {
        // Only infrared mode registers this callback; in camera mode RemoteView delivers results
        // instead.
        if (scanMode != null && scanMode == CheckMethodEnum.INFRARED.value) {
            setOnScanValue { result ->
                if (mContinuouslyScan) {
                    // The lookup starts before scanning pauses; once paused, later infrared codes
                    // are ignored until resumeScan sets the flag again.
                    checkLastScanTime(result)
                    pauseScan()
                }
            }
        }
    }

    /**************************************** 初始化摄像头相关 BEGIN ****************************************/
    /**
     * 初始化摄像头
     */
    private fun initCamera(savedInstanceState: Bundle?) {
        val builder = RemoteView.Builder().setContext(requireActivity() as Activity?)
        val rect = null // 设置扫码框的位置
        // With continuous scanning on, RemoteView keeps reporting codes after each hit, so the
        // callback has to call pauseScan to stop repeats while the lookup runs.
        remoteView = builder.setBoundingBox(rect)
            // 设置格式为所有格式
            .setFormat(8191)
            .setContinuouslyScan(true)
            // 构造remoteView
            .build()
        // Only the first decoded result's showResult is used; an empty result array is ignored and
        // does not pause scanning.
        remoteView?.setOnResultCallback { result ->
            if (result.isNotEmpty()) {
                // 显示检测结果
                val msg: String = result[0].showResult
                checkLastScanTime(msg)
                pauseScan()
            }
        }
        // Notify RemoteView when the fragment is created.
        remoteView?.onCreate(savedInstanceState)
        // Bind the camera preview screen to the camera FrameLayout.
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // The preview fills cameraFl; its lifecycle is then driven by the overrides below.
        cameraFl.addView(remoteView, params)
    }

    /**
     * Each lifecycle override forwards to RemoteView; in infrared mode remoteView is null and only
     * the super call has effect.
     */
    override fun onStart() {
        super.onStart()
        remoteView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Notify RemoteView when the fragment is resumed.
        remoteView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Notify RemoteView when the fragment is paused.
        remoteView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        // Notify RemoteView when the fragment is stopped.
        remoteView?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Notify RemoteView when the fragment is destroyed.
        remoteView?.onDestroy()
    }

    /**
     * Undoes pauseScan for the active mode only; a null or unknown scanMode does nothing.
     */
    fun resumeScan() {
        if (scanMode == CheckMethodEnum.CAMERA.value) {
            remoteView?.resumeContinuouslyScan()
        } else if (scanMode != null && scanMode == CheckMethodEnum.INFRARED.value) {
            mContinuouslyScan = true
        }
    }

    /**
     * Calls both stops regardless of mode; the one that does not apply has no effect, since
     * remoteView is null in infrared mode and the flag is only read by the infrared callback.
     */
    private fun pauseScan() {
        remoteView?.pauseContinuouslyScan()
        mContinuouslyScan = false
    }
    /**************************************** 初始化摄像头相关 END ****************************************/

    /**************************************** 点击事件 BEGIN ****************************************/
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_ifv -> {
                CLog.e("多人初盘扫码模式 点击返回")
                (requireActivity() as CheckOrderActivity).naviController.popBackStack()
            }

            // The menu needs a known mode: scanMode!! throws when the arguments were missing.
            R.id.menu_fl -> {
                CLog.e("多人初盘扫码模式 点击切换模式")
                CheckSelectModeDialog(
                    requireContext(),
                    scanMode!!
                )
                    .setOnItemClickListener { clickFrom ->
                        // 点击确认按钮切换模式
                        val entry = (activity as CheckOrderActivity).naviController.previousBackStackEntry
                        // The chosen mode is stored in the previous destination's SavedStateHandle
                        // before popping, so that screen can read it when it becomes current
                        // again.
                        entry?.savedStateHandle?.set(
                            "PAGE_MULTI_FIRST_CHECK_SWITCH_CHECK_MODE",
                            clickFrom
                        )
                        (requireActivity() as CheckOrderActivity).naviController.popBackStack()
                    }.show()
            }

        }
    }
    /**************************************** 点击事件 END ****************************************/

    /**************************************** SelectBatchAndItemDialog BEGIN ****************************************/
    fun showSelectBatchAndItemDialog(
        scItemVOList: List<ScItemVO>,
        inventoryDetailVOList: List<InventoryDetailVO>
    ) {
        // Rows offered in the batch selection dialog: first one row per stock batch of
        // batch-enabled items, then one row per item without batches.
        val checkOrderDetailVOList: ArrayList<CheckOrderDetailVO> = arrayListOf()

        // 已启用批次的商品(无批次的由输入数量框填充)
        inventoryDetailVOList.forEach { inventoryDetailVO ->
            val scItemVO =
                scItemVOList.firstOrNull { scItemVO -> scItemVO.scItemId == inventoryDetailVO.scItemId.toString() }
            // Inventory details whose scItemId matches no item are skipped; an item with three
            // batches gives three rows, each with that batch's code, id and stock num.
            scItemVO?.let {
                val checkOrderDetailVO = AppUtil.convertScItemVO2CheckOrderDetailVO(it)
                checkOrderDetailVO.apply {
                    inventoryBatchCode = inventoryDetailVO.batchCode
                    inventoryBatchId = inventoryDetailVO.detailId
                    num = inventoryDetailVO.num
                }
                checkOrderDetailVOList.add(checkOrderDetailVO)
            }
        }

        // 未启用批次的商品(无批次的由输入数量框填充)
        val noBatchScItemVOList =
            scItemVOList.filter { !AppUtil.isBatchEnabled(it.inventoryManageType) }
        // Non-batch items are appended after all batch rows and carry no batch code or id.
        noBatchScItemVOList.forEach { scItemVO ->
            val checkOrderDetailVO = AppUtil.convertScItemVO2CheckOrderDetailVO(scItemVO)
            checkOrderDetailVOList.add(checkOrderDetailVO)
        }

        // A null selection means the dialog was cancelled, so scanning resumes; otherwise the
        // chosen row goes to CheckInputDialog.
        ScanCheckSelectBatchDialog(requireActivity(), checkOrderDetailVOList) {
            if (it == null) {
                resumeScan()
            } else {
                CheckInputDialog(
                    requireActivity(),
                    it,
                    CheckInputResultHandler(this)
                ).show()
            }

        }.show()
    }
    /**************************************** SelectBatchAndItemDialog END ****************************************/

    /**************************************** CheckInputDialog BEGIN ****************************************/
    fun showCheckInputDialog(scItemVO: ScItemVO) {
        // Path for an item that is new to the order: confirming the dialog adds a detail through
        // addCheckOrderDetail, and cancelling resumes scanning.
        val checkOrderDetailVO = AppUtil.convertScItemVO2CheckOrderDetailVO(scItemVO)
        CheckInputDialog(requireActivity(), checkOrderDetailVO, { checkOrderDetailVO -> // 调用新增保存接口（使用新增详情接口）
            if (checkOrderDetailVO == null) {
                resumeScan()
            } else {
                addCheckOrderDetail(checkOrderDetailVO)
            }
        }).show()
    }

    internal fun showCheckInputDialog(checkOrderDetailVO: CheckOrderDetailVO, id: String? = null) {
        // Path for entered quantities: a non-null id makes bulkModifyCheckOrderInputDetail send an
        // update of that row, and a null id sends an add.
        CheckInputDialog(requireActivity(), checkOrderDetailVO, { checkOrderDetailVO ->
            if (checkOrderDetailVO == null) {
                resumeScan()
            } else {
                bulkModifyCheckOrderInputDetail(checkOrderDetailVO, id)
            }
        }).show()
    }
    /**************************************** CheckInputDialog END ****************************************/

    /**************************************** 业务代码 BEGIN ****************************************/
    /**
     * 多人初盘模式：调用初盘单据 扫码商品详情 分页查询（不可按商品过滤）
     */
    private fun queryCheckOrderInputDetailPaged() {
        showLoading()
        val queryCheckOrderInputDetailPagedReq = QueryCheckOrderInputDetailPagedReq()
        // Limits the query to the logged-in user's rows for this order; a null userId or orderId
        // throws before any request is made.
        queryCheckOrderInputDetailPagedReq.checkerIdSet = setOf(shopEmployeeVO.userId!!)
        queryCheckOrderInputDetailPagedReq.orderIdSet = setOf(checkOrderVO?.orderId!!)
        queryCheckOrderInputDetailPagedReq.pageSize = pageSize
        queryCheckOrderInputDetailPagedReq.pageNum = pageNum
        queryCheckOrderInputDetailPagedReq.sort = 2
        queryCheckOrderInputDetailPagedReq.field = 83
        NetWork.queryCheckOrderInputDetailPaged(queryCheckOrderInputDetailPagedReq) {
            onSuccess(QueryCheckOrderInputDetailPagedSuccess(this@MultiFirstScanCheckFragment))
            onFail(QueryCheckOrderInputDetailPagedFailure(this@MultiFirstScanCheckFragment))
            onError(QueryCheckOrderInputDetailPagedError(this@MultiFirstScanCheckFragment))
        }
    }

    /**
     * 多人初盘模式：调用初盘单据 商品明细 分页查询 (可按商品名称/商品编码/pos码/助记码过滤)
     */
    private fun queryCheckOrderDetailByOrderIdPaged(search: String) {
        showLoading()
        // The lookup always takes page 0 with 10 rows, passed as string values, and the scanned
        // code as the search text.
        val map = mapOf(
            Pair("orderId", checkOrderVO?.orderId),
            Pair("showInventory", "0"),
            Pair("search", search), // 扫码结果
            Pair("pageNum", "0"),
            Pair("pageSize", "10")
        )
        NetWork.queryCheckOrderDetailByOrderIdPaged(map) {
            // The scanned code is handed on with the success handler so the next step can search
            // again by the same text.
            onSuccess(QueryCheckOrderDetailByOrderIdPagedSuccess(this@MultiFirstScanCheckFragment, search))
            onFail(QueryCheckOrderDetailByOrderIdPagedFailure(this@MultiFirstScanCheckFragment))
            onError(QueryCheckOrderDetailByOrderIdPagedError(this@MultiFirstScanCheckFragment))
        }
    }

    /**
     * 云端商品 有权盘点 有库存 启用商品 分页查询（可按商品过滤 ）
     */
    fun queryScItemPagedByItem(search: String) {
        showLoading()
        val queryReq = ScItemReq.QueryReq()
        // 页码从0开始
        queryReq.pageNum = 0
        queryReq.pageSize = 50
        // 手机端传1
        queryReq.forUnitList = 1
        // 商品编码/商品名称/pos码/助记码
        queryReq.search = search
        // 启用商品
        queryReq.goodsStatus = 1

        // 有权盘点（账面库存为0的商品也是有权盘点 因此需在下面进行分支处理）
        val noStockCheck = AppStatics.sCompanySettingsVO?.noStockCheck == 1
        // Example: when sCompanySettingsVO is null or noStockCheck is 0, the query sets stock = 1;
        // only a value of 1 switches it to checkTag = 1.
        if (noStockCheck) {
            queryReq.checkTag = 1
        } else {
            queryReq.stock = 1
        }
        NetWork.queryScItemPagedByItem(queryReq) {
            onSuccess(QueryScItemResultHandler(this@MultiFirstScanCheckFragment, search))
            onFail(ScItemErrorHandler(this@MultiFirstScanCheckFragment))
            onError(NetworkErrorHandler(this@MultiFirstScanCheckFragment))
        }
    }

    /**
     * 按扫码商品详情中的商品id查询商品信息（含单位列表）
     */
    fun queryScItemListWithInfoByInputDetail(detailVOList: List<CheckOrderInputDetailVO>) {
        val scItemReq = ScItemReq.QueryReq()
        // 手机端传1
        scItemReq.forUnitList = 1
        // Ids are sent as strings and deduplicated, so two detail rows for the same item become
        // one id in the request.
        scItemReq.scItemIdSet = detailVOList.map { it.scItemId.toString() }.toSet()

        NetWork.queryScItemListWithInfo(scItemReq) {
            onSuccess(QueryScItemInputDetailSuccess(this@MultiFirstScanCheckFragment, detailVOList))
            onFail(QueryScItemInputDetailFailure(this@MultiFirstScanCheckFragment))
            onError(QueryScItemInputDetailNetworkError(this@MultiFirstScanCheckFragment))
        }
    }

    /**
     * 按单据商品明细中的商品id查询商品信息（含单位列表）
     */
    fun queryScItemListWithInfoByOrderDetail(detailVOList: List<CheckOrderDetailVO>) {
        val scItemReq = ScItemReq.QueryReq()
        // 手机端传1
        scItemReq.forUnitList = 1
        scItemReq.scItemIdSet = detailVOList.map { it.scItemId.toString() }.toSet()

        NetWork.queryScItemListWithInfo(scItemReq) {
            onSuccess(QueryScItemOrderDetailSuccess(this@MultiFirstScanCheckFragment, detailVOList))
            onFail(QueryScItemOrderDetailFailure(this@MultiFirstScanCheckFragment))
            onError(QueryScItemOrderDetailNetworkError(this@MultiFirstScanCheckFragment))
        }
    }

    /**
     * 调用库存明细接口（单个商品）
     */
    internal fun queryInventoryDetailPaged(scItemVO: ScItemVO) {
        showLoading()
        val queryReq = InventoryDetailReq.QueryReq()
        // Requires a current shop with a tenantId and a non-null scItemId; either null throws
        // before the request.
        queryReq.tenantIdSet = setOf(AppStatics.sShopVO?.tenantId!!)
        queryReq.statusSet = setOf(1)
        queryReq.scItemIdSet = setOf(scItemVO.scItemId!!)
        // 其它参数不要传
        NetWork.queryInventoryDetailPaged(queryReq) {
            onSuccess(QueryInventoryDetailPagedSuccess(this@MultiFirstScanCheckFragment, scItemVO))
            onFail(InventoryDetailPagedFirstFailure(this@MultiFirstScanCheckFragment))
            onError(InventoryDetailPagedFirstNetworkError(this@MultiFirstScanCheckFragment))
        }
    }


    /**
     * 调用库存明细接口（只针对启用批次的商品使用）
     */
    internal fun queryInventoryDetailPaged(scItemVOList: List<ScItemVO>) {
        showLoading()
        val queryReq = InventoryDetailReq.QueryReq()
        queryReq.tenantIdSet = setOf(AppStatics.sShopVO?.tenantId!!)
        queryReq.statusSet = setOf(1)
        // Only batch-enabled items are queried, yet the success handler gets the whole list, so
        // non-batch items can still be offered without stock rows.
        queryReq.scItemIdSet =
            scItemVOList.filter { AppUtil.isBatchEnabled(it.inventoryManageType) }
                .map { it.scItemId!! }.toSet()
        // 其它参数不要传
        NetWork.queryInventoryDetailPaged(queryReq) {
            onSuccess(InventoryDetailPagedSelectSuccess(this@MultiFirstScanCheckFragment, scItemVOList))
            onFail(InventoryDetailPagedSelectFailure(this@MultiFirstScanCheckFragment))
            onError(InventoryDetailPagedSelectNetworkError(this@MultiFirstScanCheckFragment))
        }
    }

    /**
     * 新增商品盘点明细（添加商品修正）
     */
    fun addCheckOrderDetail(checkOrderDetailVO: CheckOrderDetailVO) {
        showLoading()
        val addCheckOrderDetailReq = AddCheckOrderDetailReq()
        addCheckOrderDetailReq.orderId = checkOrderVO?.orderId
        addCheckOrderDetailReq.tenantId = AppStatics.sShopVO?.tenantId
        val detailReq = AddCheckOrderDetailReq.DetailReq()
        detailReq?.apply {
            scItemId = checkOrderDetailVO.scItemId
            measureType = checkOrderDetailVO.measureType
            inventoryBatchCode = checkOrderDetailVO.inventoryBatchCode
            inventoryBatchId = checkOrderDetailVO.inventoryBatchId
        }
        // Adds one row per call, carrying only item, measure type and batch; no quantity is sent.
        addCheckOrderDetailReq.addReqList = listOf(detailReq)
        NetWork.addCheckOrderDetail(addCheckOrderDetailReq) {
            onSuccess(AddCheckOrderDetailSuccess(this@MultiFirstScanCheckFragment, checkOrderDetailVO))
            onFail(AddCheckOrderDetailFailure(this@MultiFirstScanCheckFragment))
            onError(AddCheckOrderDetailError(this@MultiFirstScanCheckFragment))
        }
    }

    /**
     * 扫码初盘 批量修改盘点明细（对于输入的NumText、修正的NumText）
     */
    internal fun bulkModifyCheckOrderInputDetail(
        checkOrderDetailVO: CheckOrderDetailVO,
        id: String? = null
    ) {
        val bulkModifyCheckOrderInputDetailReq = BulkModifyCheckOrderInputDetailReq()
        bulkModifyCheckOrderInputDetailReq.orderId = checkOrderVO?.orderId!!
        bulkModifyCheckOrderInputDetailReq.checkerId = shopEmployeeVO.userId!!
        val detailReq = BulkModifyCheckOrderInputDetailReq.DetailReq()
        detailReq.detailId = checkOrderDetailVO.detailId
        detailReq.orderId = checkOrderVO?.orderId
        detailReq.scItemId = checkOrderDetailVO.scItemId
        detailReq.measureType = checkOrderDetailVO.measureType
        // measureUnitId and transferVal come from the unit selected in the dialog and are null
        // when none is selected.
        detailReq.measureUnitId =
            checkOrderDetailVO.selectItemUnitRelationVO?.measureUnitId // 库存单位
        detailReq.num =
            checkOrderDetailVO.num1 // 主数量
        detailReq.transferVal = checkOrderDetailVO.selectItemUnitRelationVO?.transferVal
        detailReq.inventoryBatchCode = checkOrderDetailVO.inventoryBatchCode
        detailReq.inventoryBatchId = checkOrderDetailVO.inventoryBatchId
        // Exactly one of the two lists is filled: a null id adds a new input row, and any other id
        // updates the row with that id.
        if (id == null) {
            bulkModifyCheckOrderInputDetailReq.addReqList = listOf(detailReq)
        } else {
            detailReq.id = id
            bulkModifyCheckOrderInputDetailReq.updateReqList = listOf(detailReq)
        }
        NetWork.bulkModifyCheckOrderInputDetail(bulkModifyCheckOrderInputDetailReq) {
            // The success handler gets the id too, so it can tell an added row from an updated
            // one.
            onSuccess(BulkModifyCheckOrderInputDetailSuccess(this@MultiFirstScanCheckFragment, id, checkOrderDetailVO))
            onFail(BulkModifyCheckOrderInputDetailFailure(this@MultiFirstScanCheckFragment))
            onError(BulkModifyCheckOrderInputDetailError(this@MultiFirstScanCheckFragment))
        }
    }
    /**************************************** 业务代码 END ****************************************/

    private fun checkLastScanTime(result: String) {
        // Example: lastCheckTime 1000 and now 8000 give 7000 ms, under the 10 000 ms window, so a
        // repeated code asks for confirmation first; a different code, or a gap of 10 000 ms or
        // more, goes straight to the lookup.
        if (System.currentTimeMillis() - lastCheckTime < (10 * 1000)) {
            if (result == lastScanCode) {
                DoubleConfirmDialog(requireContext(), object : DoubleConfirmDialog.OnConfirmListener {
                    override fun onConfirmOk() {
                        queryCheckOrderDetailByOrderIdPaged(result)
                    }

                    override fun onConfirmCancel() {
                        resumeScan()
                    }
                })
                    .setContent("该商品刚才已进行过盘点，\n是否新增一条数据？")
                    .show()
            } else {
                queryCheckOrderDetailByOrderIdPaged(result)
            }
        } else {
            queryCheckOrderDetailByOrderIdPaged(result)
        }
        // Recorded after the branch, so a repeat that was cancelled still counts as the last code
        // for the next comparison.
        lastScanCode = result
    }
}
