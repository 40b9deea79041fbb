/*
 * Runs the keyboard-search screen of a multi-person first check, where the current employee looks
 * up lines of one check order and enters counted quantities. Text searched in the field is sent to
 * the server with this order's id and this employee's id. Each network call gets success, fail and
 * error handler objects that hold this fragment, plus the search text or lists that the next step
 * needs. Rows tapped in the list, or picked in the batch dialog, open CheckInputDialog, and the
 * entered values go out as an add or an update of an input detail. The fragment needs the
 * CHECK_ORDER_VO and SHOP_EMPLOYEE_VO arguments before any query runs.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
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
import com.braberia.hdplus.pda.pda.dialog.ScanCheckSelectBatchDialog
import com.braberia.hdplus.pda.pda.enums.CheckMethodEnum
import com.braberia.hdplus.pda.pda.widget.IconFontView
import com.braberia.hdplus.pda.pda.widget.textwatcher.CustomTextWatcher

/**
 * 多人初盘 搜索盘点 Fragment
 */
class MultiFirstSearchCheckFragment : BaseFragment(), View.OnClickListener {

    private lateinit var backIfv: IconFontView
    private lateinit var checkDetailRv: RecyclerView
    internal lateinit var searchEt: EditText
    private lateinit var menuFl: FrameLayout
    private lateinit var clearIfv: IconFontView

    /**
     * Created with the fragment, before any view exists, and internal, so the handler objects
     * given this fragment can reach the same list that the RecyclerView shows.
     */
    internal val checkOrderDetailAdapter = SingleFirstCheckOrderDetailAdapter()

    /**
     * Filled from the SHOP_EMPLOYEE_VO argument in initView; its userId must be non-null for the
     * input-detail query and the bulk modify, since both force-unwrap it.
     */
    private lateinit var shopEmployeeVO: ShopEmployeeVO
    /**
     * Nullable, but every query that puts the order id into a set or request force-unwraps
     * orderId, so searching needs an order with an id.
     */
    internal var checkOrderVO: CheckOrderVO? = null

    override fun getContentView(): Int = R.layout.search_check_fragment

    /**
     * initView must run before bindListener, because bindListener attaches listeners to views that
     * initView looks up.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        bindListener()
    }

    override fun afterCreateView(bundle: Bundle?) {
    }

    override fun afterDestroyView() {
    }

    private fun initView(view: View) {
        backIfv = view.findViewById(R.id.back_ifv)
        checkDetailRv = view.findViewById(R.id.check_detail_rv)
        searchEt = view.findViewById(R.id.search_et)
        menuFl = view.findViewById(R.id.menu_fl)
        clearIfv = view.findViewById(R.id.clear_ifv)

        // recyclerView初始化
        checkDetailRv.layoutManager = LinearLayoutManager(requireContext())
        checkDetailRv.adapter = checkOrderDetailAdapter
        // A tapped row passes its own id as the update id, so a row whose id is set is sent as an
        // update, and one whose id is null is sent as an add.
        checkOrderDetailAdapter.setOnClickListener {
            if (FastClickUtils.isFastClick()) return@setOnClickListener

            showCheckInputDialog(it, it.id)
        }

        // The cast to non-null ShopEmployeeVO on the next line throws if that argument is missing,
        // while a missing order argument only leaves checkOrderVO null.
        checkOrderVO = arguments?.getSerializable("CHECK_ORDER_VO") as CheckOrderVO?
        shopEmployeeVO = arguments?.getSerializable("SHOP_EMPLOYEE_VO") as ShopEmployeeVO

        // Always returns true, so the keyboard never handles the action itself, even when the
        // fast-click guard drops it. A query runs only for IME_ACTION_SEARCH with non-empty text,
        // so a search on an empty field does nothing.
        searchEt.setOnEditorActionListener { v, actionId, _ ->
            if (FastClickUtils.isFastClick()) return@setOnEditorActionListener true

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {   // 用户点击了搜索
                if (v.text.isNotEmpty()) queryCheckOrderInputDetailPaged(v.text.toString())
            }
            return@setOnEditorActionListener true
        }
        // A hardware Enter key is turned into the same search action, but only on ACTION_DOWN. One
        // key press (down and then up) therefore starts a single search, and both events are
        // consumed.
        searchEt.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
                }
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        // The focus request and keyboard display wait 200 ms.
        AppStatics.runOnMainThreadDelay({
            searchEt.requestFocus()
            showInput(searchEt)
        }, 200)
    }

    private fun bindListener() {
        backIfv.setOnClickListener(this)
        menuFl.setOnClickListener(this)
        clearIfv.setOnClickListener(this)
        // Keeps the clear icon in step with the field: it is hidden whenever the text becomes
        // empty, including after the clear button empties it.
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

    @Suppress("SameParameterValue")
    private fun queryCheckOrderInputDetailPaged(search: String?) {
        showLoading()
        val req = QueryCheckOrderInputDetailPagedReq()
        req.checkerIdSet = setOf(shopEmployeeVO.userId!!)
        req.orderIdSet = setOf(checkOrderVO?.orderId!!)
        req.search = search
        NetWork.queryCheckOrderInputDetailPaged(req) {
            onSuccess(QueryCheckOrderInputDetailOnSuccess(this@MultiFirstSearchCheckFragment, search))
            onFail(QueryCheckOrderInputDetailOnError(this@MultiFirstSearchCheckFragment))
            onError(QueryCheckOrderInputDetailOnFailure(this@MultiFirstSearchCheckFragment))
        }
    }

    /**
     * All parameters go as strings in a map. The optional inputDetailList, null by default, is
     * handed on untouched to the success handler together with the search text.
     */
    @Suppress("NAME_SHADOWING")
    internal fun queryCheckOrderDetailByOrderIdPaged(
        search: String?,
        inputDetailList: MutableList<CheckOrderDetailVO>? = null
    ) {
        showLoading()
        val paramMap = HashMap<String?, String?>().apply {
            put("orderId", checkOrderVO?.orderId.toString())
            put("status", "0")
            put("showInventory", "0")
            put("search", search)
        }
        NetWork.queryCheckOrderDetailByOrderIdPaged(paramMap) {
            onSuccess(QueryCheckOrderDetailOnSuccess(this@MultiFirstSearchCheckFragment, inputDetailList, search))
            onFail(QueryCheckOrderDetailOnError(this@MultiFirstSearchCheckFragment))
            onError(QueryCheckOrderDetailOnFailure(this@MultiFirstSearchCheckFragment))
        }
    }

    /**
     * Does not show loading itself. Item ids are turned into strings and collected into a set, so
     * input details that share an item produce a single id in the request.
     */
    internal fun queryScItemListWithInfoByInputDetail(
        detailVOList: List<CheckOrderInputDetailVO>,
        search: String?
    ) {
        val req = ScItemReq.QueryReq()
        req.forUnitList = 1
        req.scItemIdSet = detailVOList.map { it.scItemId.toString() }.toSet()

        NetWork.queryScItemListWithInfo(req) {
            onSuccess(QueryScItemListWithInfoByInputDetailSuccess(this@MultiFirstSearchCheckFragment, detailVOList, search))
            onFail(QueryScItemListWithInfoByInputDetailError(this@MultiFirstSearchCheckFragment))
            onError(QueryScItemListWithInfoByInputDetailFailure(this@MultiFirstSearchCheckFragment))
        }
    }

    /**
     * Same item-info request as the input-detail variant, but it carries the order-detail list and
     * the optional inputDetailList to its own success handler.
     */
    @Suppress("NAME_SHADOWING")
    internal fun queryScItemListWithInfoByOrderDetail(
        detailVOList: List<CheckOrderDetailVO>,
        inputDetailList: MutableList<CheckOrderDetailVO>? = null
    ) {
        val req = ScItemReq.QueryReq()
        req.forUnitList = 1
        req.scItemIdSet = detailVOList.map { it.scItemId.toString() }.toSet()

        NetWork.queryScItemListWithInfo(req) {
            onSuccess(
                QueryScItemListWithInfoByOrderDetailSuccess(
                    this@MultiFirstSearchCheckFragment,
                    detailVOList,
                    inputDetailList
                )
            )
            onFail(QueryScItemListWithInfoByOrderDetailError(this@MultiFirstSearchCheckFragment))
            onError(QueryScItemListWithInfoByOrderDetailFailure(this@MultiFirstSearchCheckFragment))
        }
    }

    // 通过商品搜索
    internal fun queryScItemPagedByItem(search: String?) {
        showLoading()
        val req = ScItemReq.QueryReq()
        req.pageNum = 0
        req.pageSize = 50
        req.forUnitList = 1
        req.search = search
        req.goodsStatus = 1

        // When company settings are missing, the value falls back to 0. For example, null settings
        // give 0, so isStockCheck is false and only stock = 1 is set; a value of 1 sets checkTag
        // instead.
        val isStockCheck = (AppStatics.sCompanySettingsVO?.noStockCheck ?: 0) == 1
        // 是否允许无库存盘点(如果不开启，只查询有库存商品，开启，不判断是否有库存) 0-不允许 1-允许
        if (isStockCheck) {
            req.checkTag = 1
        } else {
            req.stock = 1
        }

        NetWork.queryScItemPagedByItem(req) {
            onSuccess(QueryScItemPagedByItemSuccess(this@MultiFirstSearchCheckFragment))
            onFail(QueryScItemPagedByItemError(this@MultiFirstSearchCheckFragment))
            onError(QueryScItemPagedByItemFailure(this@MultiFirstSearchCheckFragment))
        }
    }

    // 获取商品的批次信息
    internal fun queryInventoryDetailPaged(scItemVOList: List<ScItemVO>) {
        showLoading()
        val req = InventoryDetailReq.QueryReq()
        req.tenantIdSet = setOf(AppStatics.sShopVO?.tenantId!!)
        req.statusSet = setOf(1)
        val array =
            scItemVOList
                .filter { AppUtil.isBatchEnabled(it.inventoryManageType) }
                .map { it.scItemId!! }
        req.scItemIdSet = setOf(*array.toTypedArray())

        NetWork.queryInventoryDetailPaged(req) {
            // The full item list, including items without batches, goes to the success handler so
            // that they can still be offered later.
            onSuccess(QueryInventoryDetailOnSuccess(this@MultiFirstSearchCheckFragment, scItemVOList))
            onFail(QueryInventoryDetailOnError(this@MultiFirstSearchCheckFragment))
            onError(QueryInventoryDetailPagedFailure(this@MultiFirstSearchCheckFragment))
        }
    }

    @Suppress("NAME_SHADOWING")
    internal fun addCheckOrderDetail(checkOrderDetailVO: CheckOrderDetailVO) {
        showLoading()
        val req = AddCheckOrderDetailReq()
        req.orderId = checkOrderVO?.orderId
        req.tenantId = AppStatics.sShopVO?.tenantId
        val detailReq = AddCheckOrderDetailReq.DetailReq()
        detailReq.firstNum = checkOrderDetailVO.firstNum
        detailReq.scItemId = checkOrderDetailVO.scItemId
        detailReq.num = checkOrderDetailVO.num
        detailReq.measureType = checkOrderDetailVO.measureType
        // The multi-unit fields come from the selected unit relation and are null when no unit is
        // selected. num is sent as num, while num1 is sent as multiNum.
        detailReq.multiMeasureType = checkOrderDetailVO.selectItemUnitRelationVO?.measureType
        detailReq.multiMeasureUnitId = checkOrderDetailVO.selectItemUnitRelationVO?.measureUnitId
        detailReq.multiTransferVal = checkOrderDetailVO.selectItemUnitRelationVO?.transferVal
        detailReq.multiNum = checkOrderDetailVO.num1
        detailReq.firstTime = checkOrderDetailVO.firstTime
        // 带上批次信息
        detailReq.inventoryBatchCode = checkOrderDetailVO.inventoryBatchCode
        detailReq.inventoryBatchId = checkOrderDetailVO.inventoryBatchId
        val array = listOf(detailReq)
        req.addReqList = array

        NetWork.addCheckOrderDetail(req) {
            // The same detail object is handed to the success handler.
            onSuccess(AddCheckOrderDetailOnSuccess(this@MultiFirstSearchCheckFragment, checkOrderDetailVO))
            onFail(AddCheckOrderDetailOnError(this@MultiFirstSearchCheckFragment))
            onError(AddCheckOrderDetailOnFailure(this@MultiFirstSearchCheckFragment))
        }
    }

    @Suppress("SameParameterValue")
    internal fun bulkModifyCheckOrderInputDetail(checkOrderDetailVO: CheckOrderDetailVO, id: String? = null) {
        val req = BulkModifyCheckOrderInputDetailReq()
        req.orderId = checkOrderVO?.orderId!!
        req.checkerId = shopEmployeeVO.userId!!
        val detailReq = BulkModifyCheckOrderInputDetailReq.DetailReq()
        detailReq.detailId = checkOrderDetailVO.detailId
        detailReq.orderId = checkOrderVO?.orderId
        detailReq.scItemId = checkOrderDetailVO.scItemId
        detailReq.measureType = checkOrderDetailVO.measureType
        detailReq.measureUnitId = checkOrderDetailVO.selectItemUnitRelationVO?.measureUnitId
        detailReq.num = checkOrderDetailVO.num1
        detailReq.transferVal = checkOrderDetailVO.selectItemUnitRelationVO?.transferVal
        detailReq.inventoryBatchCode = checkOrderDetailVO.inventoryBatchCode
        detailReq.inventoryBatchId = checkOrderDetailVO.inventoryBatchId
        if (id == null) {
            req.addReqList = listOf(detailReq)
        } else {
            detailReq.id = id
            req.updateReqList = listOf(detailReq)
        }

        NetWork.bulkModifyCheckOrderInputDetail(req) {
            onSuccess(BulkModifyOnSuccess(this@MultiFirstSearchCheckFragment))
            // The fail and error handlers here are objects not built with this fragment, unlike
            // the success handler.
            onFail(BulkModifyOnError)
            onError(BulkModifyOnFailure)
        }
    }

    override fun onClick(v: View) {
        // A single fast-click guard covers all three buttons.
        if (FastClickUtils.isFastClick()) return

        when (v.id) {
            R.id.back_ifv -> {
                CLog.e("多人初盘键盘模式 点击返回")
                Navigation.findNavController(
                    requireActivity(),
                    R.id.check_order_navigation
                ).popBackStack()
            }
            R.id.menu_fl -> {
                CLog.e("多人初盘扫码模式 点击切换模式")
                // The dialog is opened with KEYBOARD as the current mode. The chosen mode is
                // stored in the previous back-stack entry's savedStateHandle under
                // PAGE_MULTI_FIRST_CHECK_SWITCH_CHECK_MODE before popping, so the screen below can
                // read it once it is back on top.
                CheckSelectModeDialog(requireContext(), CheckMethodEnum.KEYBOARD.value).setOnItemClickListener {
                    (activity as CheckOrderActivity)
                        .naviController.previousBackStackEntry?.savedStateHandle?.set("PAGE_MULTI_FIRST_CHECK_SWITCH_CHECK_MODE", it)
                    (requireActivity() as CheckOrderActivity).naviController.popBackStack()
                }.show()
            }
            R.id.clear_ifv -> {
                searchEt.setText("")
                // Fires the search action on the now-empty field. Because the editor listener only
                // queries non-empty text, this sends no request.
                searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            }
            else -> {
            }
        }
    }

    @Suppress("NAME_SHADOWING")
    internal fun showCheckInputDialog(checkOrderDetailVO: CheckOrderDetailVO, id: String? = null) {
        // 弹框填数据
        CheckInputDialog(requireActivity(), checkOrderDetailVO) { checkOrderDetailVO ->
            if (checkOrderDetailVO != null) {
                bulkModifyCheckOrderInputDetail(checkOrderDetailVO, id)
            }

            AppStatics.runOnMainThreadDelay({
                showInput(searchEt)
            }, 200)
        }.show()
    }

    internal fun showSelectBatchAndItemDialog(
        scItemVOList: List<ScItemVO>,
        inventoryDetailVOList: List<InventoryDetailVO>
    ) {
        // Batch rows come first, then the rows for items without batches. For example, if
        // batch-enabled item A has two inventory records and item B has no batches, the list is
        // A/batch1, A/batch2, B. A batch-enabled item with no inventory record gets no row.
        val checkOrderDetailVOList = arrayListOf<CheckOrderDetailVO>()
        // 先填充有批次属性的
        inventoryDetailVOList.forEach {
            // The inventory scItemId is turned into a string before comparing, and the first
            // matching item is used. Inventory records with no matching item are skipped.
            val scItemVO = scItemVOList.find { item -> item.scItemId == it.scItemId.toString() }
            if (scItemVO != null) {
                val checkOrderDetailVO = AppUtil.convertScItemVO2CheckOrderDetailVO(scItemVO)
                checkOrderDetailVO.inventoryBatchCode = it.batchCode
                // The inventory record's detailId becomes the batch id, and its num fills the
                // row's num.
                checkOrderDetailVO.inventoryBatchId = it.detailId
                checkOrderDetailVO.num = it.num
                checkOrderDetailVOList.add(checkOrderDetailVO)
            }
        }
        // 填充没批次属性的商品
        scItemVOList.filter { !AppUtil.isBatchEnabled(it.inventoryManageType) }.forEach { scItemVO ->
            checkOrderDetailVOList.add(AppUtil.convertScItemVO2CheckOrderDetailVO(scItemVO))
        }

        // A null pick from the picker opens nothing.
        ScanCheckSelectBatchDialog(requireActivity(), checkOrderDetailVOList) { checkOrderDetailVO ->
            checkOrderDetailVO?.let {
                // Unlike tapping an existing row, this path goes through CheckInputDialogCallback
                // instead of bulkModifyCheckOrderInputDetail.
                CheckInputDialog(requireActivity(), checkOrderDetailVO, CheckInputDialogCallback(this@MultiFirstSearchCheckFragment)).show()
            }
        }.show()
    }
}
