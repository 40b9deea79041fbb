/*
 * A keyboard-driven first count of one check order: the user types a term, the fragment searches
 * that order's detail lines, and, when nothing matches and company settings allow adding goods, it
 * searches the item catalog instead. Matching details get pictures and unit relations, then open
 * straight in an input dialog when exactly one matches, or fill the list otherwise, and the
 * confirmed count is saved to the existing line. Catalog hits go through a confirmation, an
 * optional batch inventory lookup, a batch and item picker and an input dialog, and are then added
 * as new lines. All callbacks share the loading indicator, searchEt and checkDetailAdapter, and
 * each successful save or add clears both the field and the list.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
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
import com.braberia.hdplus.pda.pda.dialog.DoubleConfirmDialog
import com.braberia.hdplus.pda.pda.dialog.ScanCheckSelectBatchDialog
import com.braberia.hdplus.pda.pda.enums.CheckMethodEnum
import com.braberia.hdplus.pda.pda.widget.IconFontView
import com.braberia.hdplus.pda.pda.widget.textwatcher.CustomTextWatcher

/**
 * 单人键盘初盘
 */
class SingleFirstSearchCheckFragment : BaseFragment(), View.OnClickListener {

    /**
     * Besides taking search terms, this field gets focus and the soft keyboard back after each
     * input dialog closes, via showInput.
     */
    internal lateinit var searchEt: EditText

    private lateinit var backIfv: IconFontView

    private lateinit var checkDetailRv: RecyclerView

    private lateinit var menuFl: FrameLayout

    private lateinit var clearIfv: IconFontView

    /**
     * One lazily built instance is shared by the row click listener set in initView and by every
     * later setData call.
     */
    internal val checkDetailAdapter: SingleFirstCheckOrderDetailAdapter by lazy {
        SingleFirstCheckOrderDetailAdapter()
    }

    /**
     * 要初盘的盘点单
     */
    internal var checkOrderVO: CheckOrderVO? = null

    /**
     * initView must run first, because bindListener attaches listeners to the lateinit views that
     * initView assigns.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        bindListener()
    }

    private fun initView(view: View) {
        searchEt = view.findViewById(R.id.search_et)
        backIfv = view.findViewById(R.id.back_ifv)
        checkDetailRv = view.findViewById(R.id.check_detail_rv)
        menuFl = view.findViewById(R.id.menu_fl)
        clearIfv = view.findViewById(R.id.clear_ifv)
        checkDetailRv.layoutManager = LinearLayoutManager(requireContext())

        // Tapping a row opens the count input for that detail, and FastClickUtils drops repeated
        // taps that come too quickly.
        checkDetailAdapter.setOnClickListener {
            if (FastClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            showCheckInputDialog(it)
        }
        checkDetailRv.adapter = checkDetailAdapter

        // If the "CHECK_ORDER_VO" argument is missing, checkOrderVO stays null and orderId is sent
        // as null in the search, save and add requests.
        checkOrderVO = arguments?.getSerializable("CHECK_ORDER_VO") as CheckOrderVO?

        searchEt.setOnEditorActionListener { v, actionId, _ ->
            if (FastClickUtils.isFastClick()) {
                // A rapid repeat is consumed by returning true, so no search runs and the default
                // editor handling is skipped.
                return@setOnEditorActionListener true
            }
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Empty text never triggers a query, so firing the search action on an empty field
                // does nothing.
                if (v.text.isNotEmpty()) {
                    // 根据输入内容查询单据明细
                    queryCheckOrderDetailByOrderIdPaged(v.text.toString())
                }
            }
            true
        }

        // A hardware Enter is turned into the search action only on ACTION_DOWN, so one key press
        // searches once; the ACTION_UP event is also consumed, so Enter never reaches the field's
        // default handling.
        searchEt.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
                }
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        // Focus and the soft keyboard are requested on the main thread after a 200 ms delay.
        AppStatics.runOnMainThreadDelay({
            searchEt.requestFocus()
            showInput(searchEt)
        }, 200)
    }

    private fun bindListener() {
        backIfv.setOnClickListener(this)
        menuFl.setOnClickListener(this)
        clearIfv.setOnClickListener(this)
        // The clear icon follows the text: it is hidden whenever the field is empty and shown
        // otherwise.
        searchEt.addTextChangedListener(object : CustomTextWatcher(0, 0) {
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    gone(clearIfv)
                } else {
                    visible(clearIfv)
                }
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_ifv -> {
                CLog.e("单人键盘初盘 点击返回")
                (requireActivity() as CheckOrderActivity).naviController.popBackStack()
            }

            // The chosen mode is written into the previous back stack entry's savedStateHandle
            // under "PAGE_SINGLE_FIRST_CHECK_SWITCH_CHECK_MODE" before popping, so the previous
            // destination can read it when it resumes.
            R.id.menu_fl -> {
                CLog.e("单人键盘初盘 点击切换模式")
                CheckSelectModeDialog(
                    requireContext(),
                    CheckMethodEnum.KEYBOARD.value
                ).setOnItemClickListener {
                    (activity as CheckOrderActivity).naviController.previousBackStackEntry?.savedStateHandle?.set(
                        "PAGE_SINGLE_FIRST_CHECK_SWITCH_CHECK_MODE", it
                    )
                    (requireActivity() as CheckOrderActivity).naviController.popBackStack()
                }.show()
            }

            R.id.clear_ifv -> {
                // Clearing the text hides the clear icon through the watcher, and the search
                // action fired next finds empty text and queries nothing, so the list keeps its
                // current rows.
                searchEt.setText("")
                searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            }
        }
    }

    /**
     * 根据条件查找商品
     */
    private fun queryCheckOrderDetailByOrderIdPaged(queryTerm: String) {
        showLoading()
        // Only the first page is requested (pageNum "0", pageSize "50"), so at most 50 detail
        // lines come back for one term.
        val paramsMap: MutableMap<String, String?> = HashMap()
        paramsMap["orderId"] = checkOrderVO?.orderId
        paramsMap["pageNum"] = "0"
        paramsMap["pageSize"] = "50"
        // 不查询库存
        paramsMap["showInventory"] = "0"
        paramsMap["search"] = queryTerm
        NetWork.queryCheckOrderDetailByOrderIdPaged(paramsMap) {
            onSuccess {
                hideLoading()
                // An empty or null result goes to the catalog search only when checkDetailAddGoods
                // is exactly 1; any other value, including null settings, shows an empty list.
                if (it?.data?.dataList.isNullOrEmpty()) {
                    // 如果【盘点订单】详情中找不到，判断是否开启商品资料可盘
                    val checkDetailAddGoods =
                        AppStatics.sCompanySettingsVO?.checkDetailAddGoods
                    if (checkDetailAddGoods == 1) {
                        // 可添加商品资料 查询
                        queryScItemPagedByItem(queryTerm)
                    } else {
                        checkDetailAdapter.setData(arrayListOf())
                    }
                } else {
                    // The list was just checked to be non-empty, so the non-null assertion holds
                    // here.
                    queryScItemListWithInfo(it?.data?.dataList!!)
                }
            }

            onFail {
                hideLoading()
                AppUtil.showToast(it?.message)
            }

            onError { _, _ ->
                hideLoading()
                AppUtil.showNetWorkErrorToast()
            }
        }
    }

    /**
     * 查询商品的规格和图片
     */
    internal fun queryScItemListWithInfo(detailVOList: List<CheckOrderDetailVO>) {
        showLoading()

        val queryReq = ScItemReq.QueryReq()
        queryReq.forUnitList = 1
        // Ids are sent as a set of strings, so duplicate scItemIds in the detail list become one
        // request entry.
        queryReq.scItemIdSet = detailVOList.map { it.scItemId.toString() }.toSet()

        NetWork.queryScItemListWithInfo(queryReq) {
            onSuccess { entity ->
                hideLoading()
                // 组装VO并设置默认计价单位
                detailVOList.forEach {
                    // workType is copied before the catalog match, so details without a matching
                    // item still carry the order's workType.
                    it.workType = checkOrderVO?.workType

                    // A detail with no matching catalog item keeps no pictures or units;
                    // return@forEach only moves on to the next detail.
                    val scItemVO = entity?.data?.firstOrNull { scItem ->
                        it.scItemId.toString() == scItem.scItemId
                    } ?: return@forEach

                    it.scItemPicUrls = scItemVO.scItemPicUrls
                    it.itemUnitRelationVOList = scItemVO.itemUnitRelationVOList
                    it.inventoryManageType = scItemVO.inventoryManageType

                    val matchedScItemVO = scItemVO.itemUnitRelationVOList
                    // Unit choice goes in this order: the only unit; else the unit whose id equals
                    // measureUnitId1 as a string; else the unit whose preference equals
                    // multiStockUnitIndex; else the unit with isDefault 1. For example, with units
                    // A and B, no measureUnitId1, and B's preference equal to the company index, B
                    // is chosen. When measureUnitId1 is set but matches no unit, the selection is
                    // null and the later rules are not tried.
                    if (matchedScItemVO?.size == 1) {
                        // 如果只有一个计价单位 直接选中
                        it.selectItemUnitRelationVO = scItemVO.itemUnitRelationVOList!![0]
                    } else if (it.measureUnitId1 != null) {
                        // 使用明细已有的计价单位
                        it.selectItemUnitRelationVO = scItemVO.itemUnitRelationVOList?.firstOrNull { relationVO ->
                            relationVO.measureUnitId == it.measureUnitId1.toString()
                        }
                    } else {
                        // 默认的计价单位
                        it.selectItemUnitRelationVO =
                            scItemVO.itemUnitRelationVOList?.firstOrNull { relationVO ->
                                // 与公司设置的库存单位序号匹配
                                relationVO.preference == AppStatics.sCompanySettingsVO?.multiStockUnitIndex
                            }

                        // 未匹配到时使用默认单位
                        if (it.selectItemUnitRelationVO == null) {
                            it.selectItemUnitRelationVO =
                                scItemVO.itemUnitRelationVOList?.firstOrNull { relationVO ->
                                    relationVO.isDefault == 1
                                }
                        }
                    }
                }

                // With exactly one detail, the input dialog opens straight away and the adapter is
                // left unchanged; otherwise every detail is listed.
                if (detailVOList.size == 1) {
                    // 只有一个就直接弹出输入框
                    showCheckInputDialog(detailVOList[0])
                } else {
                    checkDetailAdapter.setData(detailVOList)
                }
            }

            onFail {
                hideLoading()
                AppUtil.showToast(it?.message)
            }

            onError { _, _ ->
                hideLoading()
                AppUtil.showNetWorkErrorToast()
            }
        }
    }

    /**
     * 搜索商品资料
     */
    internal fun queryScItemPagedByItem(queryTerm: String) {
        showLoading()
        val queryReq = ScItemReq.QueryReq()
        // Like the order search, only the first page of up to 50 items is fetched, filtered to
        // goodsStatus 1 and including unit lists.
        queryReq.pageNum = 0
        queryReq.pageSize = 50
        // 查询计价单位
        queryReq.forUnitList = 1
        queryReq.search = queryTerm
        queryReq.goodsStatus = 1

        val noStockCheck = AppStatics.sCompanySettingsVO?.noStockCheck
        // When noStockCheck is 1, the request sets checkTag instead of restricting to items with
        // stock; any other value, including null, sets stock to 1.
        if (noStockCheck == 1) {
            queryReq.checkTag = 1
        } else {
            // 查询有库存的
            queryReq.stock = 1
        }

        NetWork.queryScItemPagedByItem(queryReq) {
            onSuccess {
                hideLoading()
                val dataList = it?.data?.dataList
                if (dataList.isNullOrEmpty()) {
                    checkDetailAdapter.setData(arrayListOf())
                } else {
                    // The confirmation asks whether to add an item that is not in this check plan;
                    // the keyboard hides while it shows, and cancelling brings it back.
                    DoubleConfirmDialog(requireActivity(), object : DoubleConfirmDialog.OnConfirmListener {
                        override fun onConfirmOk() {
                            val scItemVOList = it?.data?.dataList!!
                            // 判断查询到的商品是否有批次管理
                            if (scItemVOList.any { AppUtil.isBatchEnabled(it.inventoryManageType) }) {
                                queryInventoryDetailPaged(scItemVOList)
                            } else {
                                showSelectBatchAndItemDialog(scItemVOList, arrayListOf())
                            }
                        }

                        override fun onConfirmCancel() {
                            showInput(searchEt)
                        }
                    }).setContent("该商品不在此盘点计划内，\n是否添加商品？").apply {
                        setOnShowListener {
                            hideInput()
                        }
                    }.show()
                }

            }

            onFail {
                AppUtil.showToast(it?.message)
                hideLoading()
            }

            onError { _, _ ->
                AppUtil.showNetWorkErrorToast()
                hideLoading()
            }
        }
    }

    /**
     * 查询库存详情
     */
    internal fun queryInventoryDetailPaged(scItemVOList: List<ScItemVO>) {
        showLoading()
        val queryReq = InventoryDetailReq.QueryReq()
        // The shop's tenantId must be loaded, because the assertion fails on null. Only items with
        // batch management enabled are queried, with status 1.
        queryReq.tenantIdSet = setOf(AppStatics.sShopVO?.tenantId!!)
        queryReq.statusSet = setOf(1)
        // 有批次管理的商品ID
        queryReq.scItemIdSet =
            scItemVOList.filter { AppUtil.isBatchEnabled(it.inventoryManageType) }.map { it.scItemId!! }.toSet()
        NetWork.queryInventoryDetailPaged(queryReq) {
            onSuccess {
                hideLoading()
                val inventoryDetailVOList = it?.data?.dataList
                // All hits are passed on, not just the batch-managed ones, because the picker
                // builder adds the non-batch items itself.
                showSelectBatchAndItemDialog(scItemVOList, inventoryDetailVOList!!)
            }

            onFail {
                hideLoading()
                AppUtil.showToast(it?.message)
            }

            onError { _, _ ->
                hideLoading()
                AppUtil.showNetWorkErrorToast()
            }
        }
    }

    /**
     * 新增单据明细
     */
    internal fun addCheckOrderDetail(checkOrderDetailVO: CheckOrderDetailVO) {
        showLoading()
        // The add request holds a single line; the multi fields come from the selected unit
        // relation and are null when no unit was chosen, while num1 is sent as multiNum.
        val addCheckOrderDetailReq = AddCheckOrderDetailReq()
        addCheckOrderDetailReq.orderId = checkOrderVO?.orderId
        addCheckOrderDetailReq.tenantId = AppStatics.sShopVO?.tenantId
        addCheckOrderDetailReq.addReqList =
            listOf(AddCheckOrderDetailReq.DetailReq().apply {
                firstNum = checkOrderDetailVO.firstNum
                scItemId = checkOrderDetailVO.scItemId
                num = checkOrderDetailVO.num
                measureType = checkOrderDetailVO.measureType
                multiMeasureType = checkOrderDetailVO.selectItemUnitRelationVO?.measureType
                multiMeasureUnitId = checkOrderDetailVO.selectItemUnitRelationVO?.measureUnitId
                multiTransferVal = checkOrderDetailVO.selectItemUnitRelationVO?.transferVal
                multiNum = checkOrderDetailVO.num1
                firstTime = checkOrderDetailVO.firstTime
                inventoryBatchCode = checkOrderDetailVO.inventoryBatchCode
                inventoryBatchId = checkOrderDetailVO.inventoryBatchId
            })

        NetWork.addCheckOrderDetail(addCheckOrderDetailReq) {
            onSuccess {
                // Clearing the field and emptying the list after success stops a stale row from
                // being tapped and counted again.
                hideLoading()
                searchEt.text.clear()
                checkDetailAdapter.setData(arrayListOf())
            }

            onFail {
                hideLoading()
                AppUtil.showToast(it?.message)
            }

            onError { _, _ ->
                hideLoading()
                AppUtil.showNetWorkErrorToast()
            }
        }
    }

    /**
     * 展示输入框
     */
    internal fun showCheckInputDialog(checkOrderDetailVO: CheckOrderDetailVO) {
        // A null result means the dialog gave no detail, so nothing is saved; the keyboard is
        // restored after 200 ms in both cases.
        CheckInputDialog(
            requireContext(),
            checkOrderDetailVO,
        ) {
            if (it != null) {
                saveCheckOrder(it)
            }
            AppStatics.runOnMainThreadDelay({ showInput(searchEt) }, 200)
        }.show()
    }

    /**
     * 展示选择批次和商品的弹窗
     * @param scItemVOList 检索到的商品列表
     * @param inventoryDetailVOList 有批次商品的库存列表
     */
    internal fun showSelectBatchAndItemDialog(
        scItemVOList: List<ScItemVO>,
        inventoryDetailVOList: List<InventoryDetailVO>
    ) {
        // Each inventory row whose item is among the hits becomes one candidate, carrying that
        // batch's code, its detailId as inventoryBatchId, and its stock num. For example, an item
        // with two batches yields two candidates. Rows whose item is not among the hits are
        // dropped.
        val addModeCheckOrderDetailVOList = arrayListOf<CheckOrderDetailVO>()
        inventoryDetailVOList.forEach {
            val scItemVO =
                scItemVOList.firstOrNull { scItemVO -> scItemVO.scItemId == it.scItemId.toString() }
            if (scItemVO != null) {
                val checkOrderDetailVO = AppUtil.convertScItemVO2CheckOrderDetailVO(scItemVO)
                checkOrderDetailVO.apply {
                    inventoryBatchCode = it.batchCode
                    inventoryBatchId = it.detailId
                    num = it.num
                }
                addModeCheckOrderDetailVOList.add(checkOrderDetailVO)
            }
        }

        // 把没管理的加上
        scItemVOList.filterNot { AppUtil.isBatchEnabled(it.inventoryManageType) }.forEach {
            // Non-batch items are added once each, with no batch fields set.
            addModeCheckOrderDetailVOList.add(AppUtil.convertScItemVO2CheckOrderDetailVO(it))
        }

        // The picker result goes through a second input dialog into addCheckOrderDetail, which
        // creates a new line, unlike rows from the order search, which go to saveCheckOrder.
        ScanCheckSelectBatchDialog(requireActivity(), addModeCheckOrderDetailVOList) { r ->
            r?.let {
                CheckInputDialog(requireActivity(), it) { r ->
                    r?.let {
                        addCheckOrderDetail(it)
                    }
                    AppStatics.runOnMainThreadDelay({ showInput(searchEt) }, 200)
                }.show()
            }
        }.show()
    }

    /**
     * 保存单据明细
     */
    private fun saveCheckOrder(checkOrderDetailVO: CheckOrderDetailVO) {
        showLoading()
        // Unlike the add request, this one updates an existing line through its detailId and also
        // sends the detail's cost as multiCost.
        val saveCheckOrderReq = CheckOrderReq()
        saveCheckOrderReq.orderId = checkOrderVO?.orderId
        saveCheckOrderReq.detailReqList = listOf(CheckOrderReq.DetailReq().apply {
            detailId = checkOrderDetailVO.detailId
            measureType = checkOrderDetailVO.measureType
            firstNum = checkOrderDetailVO.firstNum
            scItemId = checkOrderDetailVO.scItemId
            multiMeasureType = checkOrderDetailVO.selectItemUnitRelationVO?.measureType
            multiMeasureUnitId = checkOrderDetailVO.selectItemUnitRelationVO?.measureUnitId
            multiTransferVal = checkOrderDetailVO.selectItemUnitRelationVO?.transferVal
            this.multiNum = checkOrderDetailVO.num1
            this.num = checkOrderDetailVO.num
            firstTime = checkOrderDetailVO.firstTime
            inventoryBatchCode = checkOrderDetailVO.inventoryBatchCode
            inventoryBatchId = checkOrderDetailVO.inventoryBatchId
            multiCost = checkOrderDetailVO.cost
        })
        NetWork.saveCheckOrder(saveCheckOrderReq) {
            onSuccess {
                hideLoading()
                // Success resets the screen the same way as an add does, ready for the next
                // search.
                searchEt.text.clear()
                checkDetailAdapter.setData(arrayListOf())
            }

            onFail {
                hideLoading()
                AppUtil.showToast(it?.message)
            }

            onError { _, _ ->
                hideLoading()
                AppUtil.showNetWorkErrorToast()
            }
        }
    }

    override fun getContentView(): Int {
        // This layout must provide every view id that initView looks up; otherwise findViewById
        // returns null when the lateinit fields are assigned.
        return R.layout.search_check_fragment
    }

    override fun afterCreateView(bundle: Bundle?) {

    }

    override fun afterDestroyView() {

    }
}
