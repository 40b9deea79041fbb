/*
 * Runs a stock-count screen that looks up each scanned code as an item and records a counted
 * quantity for it. Codes come from a camera preview or from the PDA infrared trigger. A scan calls
 * queryScItemPagedByItem and then pauseScan. Every later branch ends in resumeScan, either
 * directly or after a 3000 ms delay: a closed dialog, an empty result or a failed request. Each
 * lookup may expand into the item's enabled inventory batches before a quantity dialog opens.
 * Counted rows live in checkDetailList, which comes from the arguments and feeds the adapter and
 * the count label. Switching mode passes the chosen mode back to the previous navigation entry and
 * pops this screen.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.ktExtension.gone
import com.braberia.hdplus.pda.common.ktExtension.visible
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.CLog
import com.braberia.hdplus.pda.pda.activity.CheckOrderActivity
import com.braberia.hdplus.pda.pda.adapter.SingleFirstCheckOrderDetailAdapter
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
 * @description: 临时盘点扫码临时盘点
 */
class TempScanCheckFragment : BaseFragment(), View.OnClickListener {


    /**
     * initView must run before initBus, because initBus branches on scanMode, which initView reads
     * from the arguments.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view, savedInstanceState)
        bindListener()
        initBus()
    }

    private fun initView(view: View, savedInstanceState: Bundle?) {
        cameraFl = view.findViewById(R.id.camera_fl)
        viewfinderView = view.findViewById<View>(R.id.viewfinder_view)
        scanTipTv = view.findViewById(R.id.scan_tip_tv)
        checkDetailRv = view.findViewById(R.id.check_detail_rv)
        backIfv = view.findViewById(R.id.back_ifv)
        titleTv = view.findViewById(R.id.title_tv)
        checkedItemCountTv = view.findViewById(R.id.checked_item_count_tv)
        menuFl = view.findViewById(R.id.menu_fl)

        // The adapter is attached here and receives checkDetailList only once the arguments have
        // been read below.
        checkDetailRv.layoutManager = LinearLayoutManager(requireContext())
        checkDetailRv.adapter = checkDetailAdapter

        //入参
        checkOrderVO = arguments?.getSerializable("CHECK_ORDER_VO") as CheckOrderVO?
        scanMode = arguments?.getInt("CHECK_SCAN_MODE")
        // insertCheckDetail later changes this list in place and pushes it back to the adapter, so
        // the label and the rows start from the rows passed in.
        checkDetailList =
            arguments?.getSerializable("TEMP_CHECK_DETAIL_LIST") as ArrayList<CheckOrderDetailVO>
        checkDetailAdapter.setData(checkDetailList)
        checkedItemCountTv.text = "${checkDetailList.size}"

        // This when has no else. A mode matching neither value sets no title and creates no
        // camera. It also leaves mContinuouslyScan false, so no scan is ever handled.
        when (scanMode) {
            CheckMethodEnum.CAMERA.value -> {
                titleTv.text = "相机扫码模式"
                cameraFl.visible()
                viewfinderView.visible()
                scanTipTv.visible()
                initCamera(savedInstanceState)
            }

            CheckMethodEnum.INFRARED.value -> {
                titleTv.text = "红外扫码模式"
                cameraFl.gone()
                viewfinderView.gone()
                scanTipTv.gone()
                // Infrared scanning is gated only by this flag. Camera scanning is gated by the
                // RemoteView's own continuous-scan state.
                mContinuouslyScan = true
            }
        }
    }

    private fun bindListener() {
        backIfv.setOnClickListener(this)
        menuFl.setOnClickListener(this)
    }

    private fun initBus() {
        when (scanMode) {
            CheckMethodEnum.INFRARED.value -> {
                // pda红外触发扫描后会回调这个方法
                setOnScanValue {
                    // A trigger read that arrives while the flag is false is dropped, not queued.
                    // The flag stays false until resumeScan runs.
                    if (mContinuouslyScan) {
                        queryScItemPagedByItem(it)
                        pauseScan()
                    }
                }
            }
        }
    }

    /**
     * The RemoteView is created only in camera mode, so in infrared mode remoteView stays null.
     */
    private fun initCamera(savedInstanceState: Bundle?) {
        // 创建RemoteView实例。
        // 创建预览控件。
        remoteView = RemoteView.Builder().setContext(requireActivity()).setBoundingBox(null)
            .setFormat(8191).setContinuouslyScan(true)
            .build()
        // 监听扫码结果回调事件。
        remoteView?.setOnResultCallback { result: Array<HmsScan> ->
            if (result.isNotEmpty()) {
                // Only the first decoded code is used, even when the preview reports several at
                // once.
                val scanResult = result[0].showResult
                queryScItemPagedByItem(scanResult)
                pauseScan()
            }
        }
        // 加载预览控件生命周期。
        remoteView?.onCreate(savedInstanceState)
        // The preview fills camera_fl, the frame that initView made visible for camera mode.
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        cameraFl.addView(remoteView, params)
    }

    /**
     * These overrides pass the fragment lifecycle on to the preview. In infrared mode remoteView
     * is null, so the calls do nothing.
     */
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
     * Both scanning paths reopen here. Camera mode resumes the library's continuous scan and
     * infrared mode sets the flag again. Other mode values do nothing.
     */
    fun resumeScan() {
        when (scanMode) {
            CheckMethodEnum.CAMERA.value -> {
                remoteView?.resumeContinuouslyScan()
            }

            CheckMethodEnum.INFRARED.value -> {
                mContinuouslyScan = true
            }
        }
    }

    /**
     * Both mechanisms are paused whatever the mode; with a null remoteView only the flag changes.
     */
    private fun pauseScan() {
        remoteView?.pauseContinuouslyScan()
        mContinuouslyScan = false
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_ifv -> {
                (requireActivity() as CheckOrderActivity).naviController.popBackStack()
            }

            // The chosen mode is written to the previous entry's savedStateHandle under
            // "PAGE_TEMP_CHECK_SWITCH_CHECK_MODE" before popping, so the screen below can read it.
            // The lambda parameter shadows the scanMode field.
            R.id.menu_fl -> {
                CLog.e("临时扫码盘点 点击切换模式")
                CheckSelectModeDialog(requireContext(), scanMode!!).setOnItemClickListener { scanMode ->
                    (activity as CheckOrderActivity).naviController.previousBackStackEntry?.savedStateHandle?.set(
                        "PAGE_TEMP_CHECK_SWITCH_CHECK_MODE",
                        scanMode
                    )
                    (requireActivity() as CheckOrderActivity).naviController.popBackStack()
                }.show()
            }
        }
    }


    /**
     * 单品（商品）查询接口
     */
    private fun queryScItemPagedByItem(search: String) {
        // 条码查询
        showLoading()
        // Looks up items by barcode text. The reply decides between a quantity dialog, a batch
        // query or a selection dialog.
        val queryReq = ScItemReq.QueryReq()
        queryReq.tenantId = AppStatics.sShopVO?.tenantId
        // When the company setting noStockCheck is 1, the request sets checkTag; otherwise it sets
        // stock. Exactly one of the two flags is sent.
        if (AppStatics.sCompanySettingsVO?.noStockCheck == 1) {
            queryReq.checkTag = 1
        } else {
            queryReq.stock = 1
        }
        queryReq.goodsStatus = 1
        queryReq.forUnitList = 1
        // pageNum stays 0 in this class, so only the first page of at most 50 matches is ever
        // considered.
        queryReq.pageNum = pageNum
        queryReq.pageSize = pageSize
        queryReq.search = search
        NetWork.queryScItemPagedByItem(queryReq) {
            onSuccess {
                hideLoading()
                val dataList = it?.data?.dataList
                // With no match, scanning stays paused for 3000 ms while the toast shows, then
                // resumes.
                if (dataList.isNullOrEmpty()) {
                    AppUtil.showToast("商品未创建或已禁用")
                    AppStatics.runOnMainThreadDelay({
                        resumeScan()
                    }, 3000)
                    return@onSuccess
                } else if (dataList.size == 1) { // 结果数量只有一个
                    if (AppUtil.isBatchEnabled(dataList[0].inventoryManageType)) {
                        queryInventoryDetailPaged(dataList[0])
                    } else {
                        showCheckInputDialog(dataList[0])
                    }
                } else {
                    // Several hits are narrowed to exact barCode or pluCode matches. For example,
                    // search "123" returning A (barCode "123") and B (pluCode "999") gives [A]. If
                    // A is not batch-enabled, A opens directly in the quantity dialog.
                    val exactMatchList = dataList.filter {
                        it.barCode == search || it.pluCode == search
                    }
                    // With no exact match, every hit is kept. If any of them is batch-enabled, all
                    // of them still go to the batch query so the non-batch items also get rows.
                    if (exactMatchList.isEmpty()) { // 没有精准匹配的，有启用批号的则查询批号
                        if (dataList.any { ability -> AppUtil.isBatchEnabled(ability.inventoryManageType) }) {
                            queryInventoryDetailPaged(dataList)
                        } else {
                            showSelectBatchAndItemDialog(dataList, listOf())
                        }
                    } else { // 有精准匹配的，检查精准匹配的是否有启用批号的
                        if (exactMatchList.size == 1) {
                            if (exactMatchList.any { ability -> AppUtil.isBatchEnabled(ability.inventoryManageType) }) {
                                queryInventoryDetailPaged(exactMatchList)
                            } else {
                                showCheckInputDialog(exactMatchList[0])
                            }
                        } else {
                            if (exactMatchList.any { ability -> AppUtil.isBatchEnabled(ability.inventoryManageType) }) {
                                queryInventoryDetailPaged(exactMatchList)
                            } else {
                                showSelectBatchAndItemDialog(exactMatchList, listOf())
                            }
                        }
                    }
                }
            }
            // A failed request or a network error resumes scanning after the same 3000 ms delay as
            // an empty result.
            onFail {
                hideLoading()
                AppUtil.showToast(it?.message)
                AppStatics.runOnMainThreadDelay({
                    resumeScan()
                }, 3000)
            }
            onError { _, _ ->
                hideLoading()
                AppUtil.showNetWorkErrorToast()
                AppStatics.runOnMainThreadDelay({
                    resumeScan()
                }, 3000)
            }
        }
    }

    /**
     * 库存明细查询接口
     */
    private fun queryInventoryDetailPaged(scItemVO: ScItemVO) {
        // Fetches only enabled (status 1) inventory details of this one item for the current
        // tenant, then offers them as selectable batch rows.
        val queryReq = InventoryDetailReq.QueryReq()
        queryReq.tenantIdSet = setOf(AppStatics.sShopVO?.tenantId!!)
        queryReq.statusSet = setOf(1)//只查启用的
        queryReq.scItemIdSet = setOf(scItemVO.scItemId!!)
        NetWork.queryInventoryDetailPaged(queryReq) {
            onSuccess {
                showSelectBatchAndItemDialog(listOf(scItemVO), it?.data?.dataList!!)
            }
            onFail {
                AppUtil.showToast(it?.message)
                AppStatics.runOnMainThreadDelay({
                    resumeScan()
                }, 3000)
            }
            onError { _, _ ->
                AppUtil.showNetWorkErrorToast()
                AppStatics.runOnMainThreadDelay({
                    resumeScan()
                }, 3000)
            }
        }
    }

    /**
     * 库存明细查询接口
     */
    private fun queryInventoryDetailPaged(scItemVOList: List<ScItemVO>) {
        val queryReq = InventoryDetailReq.QueryReq()
        queryReq.tenantIdSet = setOf(AppStatics.sShopVO?.tenantId!!)
        queryReq.statusSet = setOf(1)//只查启用的
        // Only batch-enabled items are sent as ids. The full list still goes to the dialog, where
        // items without batches get plain rows.
        queryReq.scItemIdSet = scItemVOList.filter {
            AppUtil.isBatchEnabled(it.inventoryManageType)
        }.map { it.scItemId!! }.toSet()
        NetWork.queryInventoryDetailPaged(queryReq) {
            onSuccess {
                showSelectBatchAndItemDialog(scItemVOList, it?.data?.dataList!!)
            }
            onFail {
                AppUtil.showToast(it?.message)
                AppStatics.runOnMainThreadDelay({
                    resumeScan()
                }, 3000)
            }
            onError { _, _ ->
                AppUtil.showNetWorkErrorToast()
                AppStatics.runOnMainThreadDelay({
                    resumeScan()
                }, 3000)
            }
        }
    }

    /**
     * 展示盘点数量录入对话框（单商品、无批号盘点）
     */
    private fun showCheckInputDialog(scItemVO: ScItemVO) {
        // A row already counted for the same scItemId pre-fills the quantity, unit and first
        // count, so a rescan edits the earlier count.
        val checkOrderDetailVO = AppUtil.convertScItemVO2CheckOrderDetailVO(scItemVO)
        // 如果已经盘点过该商品则填充
        val checked = checkDetailList.firstOrNull {
            it.scItemId == scItemVO.scItemId
        }
        if (checked != null) {
            checkOrderDetailVO.firstNum = checked.firstNum
            checkOrderDetailVO.num1 = checked.num1
            checkOrderDetailVO.measureUnitId1Name = checked.selectItemUnitRelationVO?.measureUnitName
            checkOrderDetailVO.selectItemUnitRelationVO = checked.selectItemUnitRelationVO
        }
        showCheckInputDialog(checkOrderDetailVO)
    }

    /**
     * 展示盘点数量录入对话框
     */
    private fun showCheckInputDialog(checkOrderDetailVO: CheckOrderDetailVO) {
        // A non-null result is recorded. Either way scanning resumes when the dialog closes.
        CheckInputDialog(requireActivity(), checkOrderDetailVO) {
            if (it != null) {
                insertCheckDetail(it)
            }
            // 重新开启扫描
            resumeScan()
        }.show()
    }

    fun showSelectBatchAndItemDialog(
        scItemVOList: List<ScItemVO>, inventoryDetailVOList: List<InventoryDetailVO>
    ) {
        // Builds one row per inventory detail whose scItemId matches an item (compared as text),
        // followed by one row per non-batch item. Items A (batch) and B (no batch) with details d1
        // and d2 for A give [A/d1, A/d2, B].
        val checkOrderDetailList = arrayListOf<CheckOrderDetailVO>()
        inventoryDetailVOList.forEach { iv ->
            val si = scItemVOList.firstOrNull {
                it.scItemId == "${iv.scItemId}"
            }
            // A detail whose item is not in the list gets no row. A batch-enabled item with no
            // returned details also gets no row.
            if (si == null) {
                return@forEach
            }
            val checkOrderDetailVO = AppUtil.convertScItemVO2CheckOrderDetailVO(si)
            checkOrderDetailVO.inventoryBatchCode = iv.batchCode // 批号编码
            checkOrderDetailVO.inventoryBatchId = iv.detailId // 批号id
            checkOrderDetailVO.num = iv.num // 账面数量
            // Batch rows are pre-filled from an earlier count with the same inventoryBatchId, not
            // the same item.
            val checked = checkDetailList.firstOrNull {
                it.inventoryBatchId == iv.detailId
            }
            if (checked != null) {
                checkOrderDetailVO.firstNum = checked.firstNum
                checkOrderDetailVO.num1 = checked.num1
                checkOrderDetailVO.measureUnitId1Name = checked.selectItemUnitRelationVO?.measureUnitName
                checkOrderDetailVO.selectItemUnitRelationVO = checked.selectItemUnitRelationVO
            }
            checkOrderDetailList.add(checkOrderDetailVO)
        }
        val listWithoutBatch = scItemVOList.filter {
            !AppUtil.isBatchEnabled(it.inventoryManageType)
        }
        listWithoutBatch.forEach { si ->
            val checkOrderDetailVO = AppUtil.convertScItemVO2CheckOrderDetailVO(si)
            val checked = checkDetailList.firstOrNull {
                it.scItemId == si.scItemId
            }
            if (checked != null) {
                checkOrderDetailVO.firstNum = checked.firstNum
                checkOrderDetailVO.num1 = checked.num1
                checkOrderDetailVO.measureUnitId1Name = checked.selectItemUnitRelationVO?.measureUnitName
                checkOrderDetailVO.selectItemUnitRelationVO = checked.selectItemUnitRelationVO
            }
            checkOrderDetailList.add(checkOrderDetailVO)
        }
        // Picking a row opens the quantity dialog, which resumes scanning when it closes.
        // Cancelling resumes scanning at once.
        ScanCheckSelectBatchDialog(requireActivity(), checkOrderDetailList) {
            if (it != null) { //选择了批次或没有批号商品-》 进入录入商品数量界面
                showCheckInputDialog(it)
            } else {
                resumeScan()
            }
        }.show()
    }

    /**
     * 临时单入库一条盘点明细记录
     */
    private fun insertCheckDetail(checkOrderDetailVO: CheckOrderDetailVO) {
        // 如果启用了批号，则同一批号只能有一个明细
        if (AppUtil.isBatchEnabled(checkOrderDetailVO.inventoryManageType)) {
            // For batch-enabled items the dedup key is inventoryBatchId. A recount of the same
            // batch replaces the earlier row.
            val checked =
                checkDetailList.firstOrNull { it.inventoryBatchId == checkOrderDetailVO.inventoryBatchId }
            if (checked != null) {
                checkDetailList.remove(checked)
            }
            // The new or replaced row always goes to index 0, so the newest count is listed first.
            checkDetailList.add(0, checkOrderDetailVO)
        } else {
            // 如果未启用批号，则同一个商品只能有一个明细
            val checked =
                checkDetailList.firstOrNull { it.scItemId == checkOrderDetailVO.scItemId }
            // For items without batches the dedup key is scItemId, so each such item keeps exactly
            // one row.
            if (checked != null) {
                checkDetailList.remove(checked)
            }
            checkDetailList.add(0, checkOrderDetailVO)
        }
        // The whole list is handed back to the adapter, and the label shows the row count, not the
        // sum of quantities.
        checkDetailAdapter.setData(checkDetailList)
        checkedItemCountTv.text = "${checkDetailList.size}"
    }

    private lateinit var backIfv: IconFontView
    private lateinit var titleTv: TextView
    private lateinit var menuFl: FrameLayout
    private var remoteView: RemoteView? = null
    private lateinit var cameraFl: FrameLayout
    private lateinit var viewfinderView: View
    private lateinit var scanTipTv: TextView
    /**
     * Only the infrared callback reads this flag. It is true while a trigger read may start a
     * lookup.
     */
    private var mContinuouslyScan = false

    private lateinit var checkDetailRv: RecyclerView
    /**
     * This list holds the counted rows and is shared with the adapter through setData. It is
     * initialized only in initView.
     */
    private lateinit var checkDetailList: ArrayList<CheckOrderDetailVO>
    private val checkDetailAdapter = SingleFirstCheckOrderDetailAdapter()
    private lateinit var checkedItemCountTv: TextView

    private var checkOrderVO: CheckOrderVO? = null
    /**
     * This holds the mode's enum value from the arguments. It is null when there are no arguments.
     */
    private var scanMode: Int? = null

    /**
     * Sent as the page index of the item lookup and never changed here.
     */
    private var pageNum = 0
    private val pageSize = 50


    override fun afterCreateView(savedInstanceState: Bundle?) {
    }

    override fun afterDestroyView() {
    }

    /**
     * Both modes use this one layout; initView hides the camera views in infrared mode.
     */
    override fun getContentView(): Int {
        return R.layout.scan_check_fragment
    }
}
