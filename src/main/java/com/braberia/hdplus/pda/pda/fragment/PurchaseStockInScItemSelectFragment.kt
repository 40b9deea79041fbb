/*
 * Shows a searchable, category-filtered list of stock items for a purchase stock-in and lets the
 * user open any item to enter its detail line. On view creation it reads from the host activity's
 * intent two sets of detail lines (those already on the order and those newly picked) plus the
 * supplier, and hands the same set objects to the adapter before loading data. refreshData chains
 * three requests: the item page, then purchase price and cost, then input tax ratio, and only
 * fills the list after the last one succeeds. Edited lines come back on a LiveDataBus channel and
 * are merged into the sets. When the view is destroyed, both sets and the matching items are
 * posted back on another channel.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.ktExtension.isValid
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.rxbus.LiveDataBus
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.pda.activity.CategorySelectActivity
import com.braberia.hdplus.pda.pda.activity.StockInOrderModifyActivity
import com.braberia.hdplus.pda.pda.adapter.PurchaseStockInScItemSelectAdapter
import com.braberia.hdplus.pda.pda.bean.CategorySelectBean
import com.braberia.hdplus.pda.pda.bean.StockInOrderDetailSelectBean
import com.braberia.hdplus.pda.pda.bean.req.ScItemReq
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO
import com.braberia.hdplus.pda.pda.bean.res.StockInOrderVO
import com.braberia.hdplus.pda.pda.bean.res.SupplierVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.enums.ManageTypeEnum
import com.braberia.hdplus.pda.pda.enums.PageEnum
import com.braberia.hdplus.pda.pda.enums.SupplyBizTypeEnum

class PurchaseStockInScItemSelectFragment : BaseFragment(), View.OnClickListener {

    private var categoryTv: TextView? = null

    private var searchEt: EditText? = null

    private var scItemRv: RecyclerView? = null


    /**
     * Category ids from the category screen. Each category event replaces the whole list, its size
     * drives the label, and it is sent unchanged in every query.
     */
    private val categoryIdSet: MutableList<String> = arrayListOf()

    /**
     * Detail lines already on the order. The adapter holds this same set object, so edits made in
     * place by the bus observer reach it without reassignment. It is null when the intent carried
     * no bean.
     */
    private var alreadySelectStockInOrderDetailSet: MutableSet<StockInOrderVO.StockInOrderDetailVO>? =
        null

    /**
     * Lines picked on this screen, shared with the adapter by reference. While it is null, every
     * ?.add and ?.remove on it does nothing.
     */
    private var newSelectStockInOrderDetailSet: MutableSet<StockInOrderVO.StockInOrderDetailVO>? =
        null

    /**
     * Supplier from the intent. Its tenantId is used both as the query's supplierId and as the
     * other tenant in the price and tax lookups.
     */
    var supplierVO: SupplierVO? = null

    private val scItemAdapter: PurchaseStockInScItemSelectAdapter by lazy {
        PurchaseStockInScItemSelectAdapter()
    }

    /**
     * Items from each successful load, only ever appended to. afterDestroyView uses it to map
     * newly selected lines back to their items.
     */
    private val scItemVOList: MutableList<ScItemVO> by lazy {
        arrayListOf()
    }

    override fun afterCreateView(bundle: Bundle?) {

    }

    /**
     * Order matters: initData must set the sets before initView gives them to the adapter, and
     * initView must bind searchEt before refreshData reads its text.
     */
    override fun afterViewCreated(view: View, bundle: Bundle?) {
        initData()
        initView(view)
        initBus()
        bindListener(view)
        refreshData()
    }

    private fun initData() {
        // Reads the host activity's intent, not fragment arguments. Missing extras leave both sets
        // and supplierVO null.
        val bundle = activity?.intent?.extras
        val stockInOrderDetailSelectBean =
            bundle?.getSerializable("STOCK_IN_ORDER_DETAIL_SELECT_BEAN") as StockInOrderDetailSelectBean?
        alreadySelectStockInOrderDetailSet =
            stockInOrderDetailSelectBean?.alreadySelectStockInOrderDetailSet?.toMutableSet()
        newSelectStockInOrderDetailSet =
            stockInOrderDetailSelectBean?.newSelectStockInOrderDetailSet?.toMutableSet()
        supplierVO = bundle?.getSerializable("SUPPLIER_VO") as SupplierVO?
    }

    private fun initView(view: View) {
        categoryTv = view.findViewById(R.id.category_tv)
        searchEt = view.findViewById(R.id.search_et)
        scItemRv = view.findViewById(R.id.sc_item_rv)
        scItemRv?.layoutManager = LinearLayoutManager(context)
        scItemRv?.adapter = scItemAdapter
        scItemAdapter.alreadySelectStockInOrderDetailSet = alreadySelectStockInOrderDetailSet
        scItemAdapter.newSelectStockInOrderDetailSet = newSelectStockInOrderDetailSet
        scItemAdapter.setListener {
            gotoModifyActivity(it)
        }

        // Only the IME search action reloads the list and consumes the event. Any other action
        // returns false and gets default handling.
        searchEt?.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                refreshData()
                hideInput()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun initBus() {
        // Clearing before addAll means an event with a null categoryIdSet drops all category
        // filters.
        LiveDataBus.get()
            .with("PAGE_PURCHASE_STOCK_IN_SC_ITEM_SELECT_ACTION_CATEGORY_SELECT_FINISH", CategorySelectBean::class.java)
            .observe(this) {
                categoryIdSet.clear()
                it.categoryIdSet?.let { it1 -> categoryIdSet.addAll(it1) }
                refreshCategoryCount()
                refreshData()
            }

        // Result from the modify screen for one item, matched by scItemId. An item already on the
        // order keeps its object and has its fields overwritten. Otherwise the returned object
        // replaces any new-set entry with that id, or is added.
        LiveDataBus.get()
            .with("PAGE_PURCHASE_STOCK_IN_ORDER_DETAIL_ACTION_ADD_SC_ITEM_FINISH", StockInOrderVO.StockInOrderDetailVO::class.java)
            .observe(this) {
                val tempAlreadySelectStockInOrderDetailVO =
                    alreadySelectStockInOrderDetailSet?.find { item ->
                        item.scItemId == it.scItemId
                    }
                if (tempAlreadySelectStockInOrderDetailVO != null) {
                    tempAlreadySelectStockInOrderDetailVO.apply {
                        this.grossNum = it.grossNum
                        this.tareNum = it.tareNum
                        this.actualNum = it.actualNum
                        this.actualGiftNum = it.actualGiftNum
                        this.cost = it.cost
                        this.actualAmount = it.actualAmount
                        this.actualTaxAmount = it.actualTaxAmount
                        this.measureType2 = it.measureType2
                        this.measureUnitId2 = it.measureUnitId2
                        this.measureUnitName2 = it.measureUnitName2
                        this.num2 = it.num2
                        this.transferVal2 = it.transferVal2
                        this.cost2 = it.cost2
                        this.inventoryBatchCode = it.inventoryBatchCode
                        this.produceTime = it.produceTime
                        this.validTime = it.validTime
                    }
                } else {
                    val tempNewSelectStockInOrderDetailVO =
                        newSelectStockInOrderDetailSet?.find { item ->
                            item.scItemId == it.scItemId
                        }

                    if (tempNewSelectStockInOrderDetailVO != null) {
                        // The returned object is a different instance, so the old entry is removed
                        // by the found reference and the new one is added in its place.
                        newSelectStockInOrderDetailSet?.remove(tempNewSelectStockInOrderDetailVO)
                        newSelectStockInOrderDetailSet?.add(it)
                    } else {
                        newSelectStockInOrderDetailSet?.add(it)

                        // The adapter is notified only when a brand-new item is added, not on the
                        // in-place or replace paths.
                        scItemAdapter.notifyDataSetChanged()
                    }


                }
            }
    }

    /**
     * For example, three chosen ids give "3个分类". An empty list shows the all-categories label.
     */
    private fun refreshCategoryCount() {
        if (categoryIdSet.isValid()) {
            categoryTv?.text = categoryIdSet.size.toString() + "个分类"
        } else {
            categoryTv?.text = "全部分类"
        }
    }

    private fun bindListener(view: View) {
        view.findViewById<View>(R.id.back_ifv).setOnClickListener(this)
        view.findViewById<View>(R.id.category_tv).setOnClickListener(this)

        // A scanned code goes into the search box with the cursor at its end. Firing the search
        // action then runs the editor listener from initView, which reloads the list and hides the
        // keyboard.
        setOnScanValue {
            if (it.isValid()) {
                searchEt?.setText(it)
                searchEt?.setSelection(it.length)
                searchEt?.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            }
        }
    }

    override fun onClick(view: View) {
        // Clicks that FastClickUtils reports as too quick are dropped.
        if (FastClickUtils.isFastClick()) {
            return
        }
        when (view.id) {
            R.id.back_ifv -> {
                activity?.takeIf { !it.isFinishing }?.finish()
            }
            R.id.category_tv -> {
                gotoCategorySelectActivity()
            }
            else -> {

            }
        }
    }

    private fun gotoCategorySelectActivity() {
        val intent = Intent(activity, CategorySelectActivity::class.java)
        val bundle = Bundle()
        // ENTER_PAGE tells the category screen which page opened it. The initBus observer listens
        // on the channel named for this page.
        bundle.putInt("ENTER_PAGE", PageEnum.PURCHASE_STOCK_IN_SC_ITEM_SELECT.value)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Hands the selection back whenever the view is torn down. The bean carries both sets as they
     * stand, plus only the loaded items whose scItemId appears in the new set.
     */
    override fun afterDestroyView() {
        val stockInOrderDetailSelectBean = StockInOrderDetailSelectBean()
        stockInOrderDetailSelectBean.alreadySelectStockInOrderDetailSet = alreadySelectStockInOrderDetailSet
        stockInOrderDetailSelectBean.newSelectStockInOrderDetailSet = newSelectStockInOrderDetailSet

        //只保留新选中的商品
        val tempScItemVOList = arrayListOf<ScItemVO>()
        scItemVOList.forEach {
            // The == true test makes a null new set count as no match. The id list is rebuilt for
            // every item checked.
            if (newSelectStockInOrderDetailSet?.map { item ->
                item.scItemId
            }?.contains(it.scItemId) == true) {
                tempScItemVOList.add(it)
            }
        }
        stockInOrderDetailSelectBean.scItemVOList = tempScItemVOList

        LiveDataBus.get()
            .with("PAGE_PURCHASE_STOCK_IN_ORDER_DETAIL_ACTION_SELECT_SC_ITEM_FINISH")
            .postValue(stockInOrderDetailSelectBean)
    }


    /**
     * Always asks for the first page of 30 items, using the current search text and category ids.
     */
    private fun refreshData() {
        showLoading()
        val queryReq = ScItemReq.QueryReq()
        queryReq.search = searchEt?.text.toString()
        queryReq.tenantId = AppStatics.sShopVO?.tenantId
        queryReq.supplierId = supplierVO?.tenantId
        queryReq.manageTypeSet = setOf(
            ManageTypeEnum.NORMAL.value,
            ManageTypeEnum.KOUWEI.value,
            ManageTypeEnum.GRADING.value,
            ManageTypeEnum.MATERIAL.value
        )
        queryReq.forPurchaseStockIn = 1
        queryReq.goodsStatus = 1
        queryReq.categoryIdSet = categoryIdSet
        queryReq.pageNum = 0
        queryReq.pageSize = 30
        NetWork.queryScItemPagedByItem(queryReq) {
            onSuccess {
                // A null list just ends loading, and the adapter keeps its previous rows.
                val scItemVOList = it?.data?.dataList
                if (scItemVOList == null) {
                    hideLoading()
                    return@onSuccess
                }
                //1.查询scItem的采购价信息
                val supplyQueryReq = ScItemReq.SupplyQueryReq()
                // Ids are sent as strings, and duplicates collapse in the set.
                val scItemIdSet = scItemVOList.map { scItemVO ->
                    scItemVO.scItemId.toString()
                }.toSet()
                supplyQueryReq.scItemIdSet = scItemIdSet
                supplyQueryReq.tenantIdSet = setOf(AppStatics.sShopVO?.tenantId.toString())
                supplyQueryReq.otherTenantIdSet = setOf(supplierVO?.tenantId.toString())
                supplyQueryReq.supplyType = SupplyBizTypeEnum.PURCHASE.value
                NetWork.getTargetSupplyScItemInfo(supplyQueryReq) {
                    onSuccess { priceResponse ->
                        val priceVOList = priceResponse?.data
                        // Each item is matched to the price list by scItemId. Items with no match
                        // get null purchasePrice and cost.
                        scItemVOList.forEach { scItemVO ->
                            scItemVO.purchasePrice = priceVOList?.find { priceVO ->
                                priceVO.scItemId == scItemVO.scItemId
                            }?.purchasePrice
                            scItemVO.cost = priceVOList?.find { priceVO ->
                                priceVO.scItemId == scItemVO.scItemId
                            }?.cost
                        }

                        //2.查询scItem的进项税率
                        NetWork.getTargetSupplyScItemInTaxRatio(supplyQueryReq) {
                            onSuccess { ratioResponse ->
                                val ratioVOList = ratioResponse?.data
                                scItemVOList.forEach { scItemVO ->
                                    scItemVO.inTaxRatio = ratioVOList?.find { ratioVO ->
                                        ratioVO.scItemId == scItemVO.scItemId
                                    }?.inTaxRatio
                                }

                                // The list is shown only when all three calls succeed. A failure
                                // at any step shows a toast and leaves the adapter as it was.
                                scItemAdapter.setData(scItemVOList)
                                // The qualified this is needed because the local scItemVOList
                                // shadows the field.
                                this@PurchaseStockInScItemSelectFragment.scItemVOList.addAll(scItemVOList)
                                hideLoading()
                            }
                            // Every fail and error branch hides the loading indicator, so no path
                            // leaves it showing.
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
     * Prefers the line already on the order over a newly picked one. An item with neither gets
     * null put under STOCK_IN_ORDER_DETAIL_VO. The result comes back on the ADD_SC_ITEM_FINISH
     * channel observed in initBus.
     */
    private fun gotoModifyActivity(scItemVO:ScItemVO) {
        val intent = Intent(activity, StockInOrderModifyActivity::class.java)
        val bundle = Bundle()

        val tempStockInOrderDetailVO = alreadySelectStockInOrderDetailSet?.find {
            it.scItemId == scItemVO.scItemId
        } ?: newSelectStockInOrderDetailSet?.find {
            it.scItemId == scItemVO.scItemId
        }

        bundle.putSerializable("SC_ITEM_VO", scItemVO)
        bundle.putSerializable("STOCK_IN_ORDER_DETAIL_VO", tempStockInOrderDetailVO)
        bundle.putInt("ENTER_PAGE", PageEnum.PURCHASE_STOCK_IN_SC_ITEM_SELECT.value)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun getContentView(): Int {
        return R.layout.purchase_stock_in_sc_item_select_fragment
    }
}
