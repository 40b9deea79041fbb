/*
 * Shows paged inventory rows and their totals, narrowed by tenant, category and item filters, an
 * exclude-zero toggle and a sort that cycles through three states on the quantity and amount
 * headers. Tenants are picked in a dialog callback, while categories and items are picked in
 * separate activities that report back through LiveDataBus events observed in initBus. Every
 * filter, toggle or sort change goes through refreshData, which resets paging, bumps
 * queryGeneration and sends both the paged list request and the unpaged sum request. Scrolling to
 * the last row while idle requests the next page. Responses tagged with an older generation are
 * ignored.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.rxbus.LiveDataBus
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.CLog
import com.braberia.hdplus.pda.pda.activity.CategorySelectActivity
import com.braberia.hdplus.pda.pda.activity.ScItemSelectActivity
import com.braberia.hdplus.pda.pda.adapter.InventoryQueryItemAdapter
import com.braberia.hdplus.pda.pda.bean.CategorySelectBean
import com.braberia.hdplus.pda.pda.bean.ScItemSelectBean
import com.braberia.hdplus.pda.pda.bean.req.InventoryReq
import com.braberia.hdplus.pda.pda.dialog.InventoryQueryTenantSelectDialog
import com.braberia.hdplus.pda.pda.enums.PageEnum
import com.braberia.hdplus.pda.pda.widget.IconFontView

import kotlin.math.ceil

/**
 * 库存查询：
 * 数量Header、金额Header 带排序功能
 */
class InventoryQueryFragment : BaseFragment(), View.OnClickListener {
    /**
     * All views are bound in initView, which must run before any click, bus event or request
     * touches them.
     */
    private lateinit var backIfv: IconFontView
    private lateinit var shopSelectLl: LinearLayout
    private lateinit var shopSelectTv: TextView
    private lateinit var categorySelectLl: LinearLayout
    private lateinit var categorySelectTv: TextView
    private lateinit var selectItemTv: TextView
    private lateinit var excludeZeroLl: LinearLayout
    private lateinit var excludeZeroIfv: TextView
    private lateinit var numHeaderTv: TextView
    private lateinit var amountHeaderTv: TextView
    private lateinit var numExpandUpIfv: IconFontView
    private lateinit var numExpandDownIfv: IconFontView
    private lateinit var amountExpandUpIfv: IconFontView
    private lateinit var amountExpandDownIfv: IconFontView
    private lateinit var itemRv: RecyclerView
    private lateinit var sumNumTv: TextView
    private lateinit var sumAmountTv: TextView

    //选择机构
    private val selectTenantIdSet = mutableSetOf<String>()

    //选择分类
    private val selectCategoryIdSet = mutableSetOf<String>()

    //选择菜品
    private val selectScItemIdSet = mutableSetOf<String>()

    //排序字段：55-数量 2031-金额
    private var field: Int? = null

    //排序方向，先1后2
    private var sort: Int? = null

    private val inventoryQueryItemAdapter by lazy { InventoryQueryItemAdapter() }
    /**
     * Zero-based page index; page 0 replaces the adapter data and later pages append to it.
     */
    var pageNum = 0
    val pageSize = 15
    /**
     * Index of the last page, set only from a page-0 response. For example, total 31 with pageSize
     * 15 gives ceil(2.07) - 1 = 2, so pages 0, 1 and 2 exist. Total 0 gives -1, so no further page
     * is ever requested.
     */
    var maxPageNum = 0

    //每次刷新加一，旧查询的分页结果不再使用
    private var queryGeneration = 0

    //为6时排除零库存，null时不排除
    private var operatorSymbol: Int? = 6

    override fun getContentView(): Int {
        return R.layout.inventory_query_fragment
    }

    override fun afterCreateView(savedInstanceState: Bundle?) {}

    /**
     * Views are bound before listeners and bus observers, and refreshData comes last because it
     * scrolls itemRv and reads the view-backed state.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        bindListener()
        initBus()
        refreshData()
    }

    override fun afterDestroyView() {}

    private fun initView(view: View) {
        backIfv = view.findViewById(R.id.back_ifv)
        shopSelectLl = view.findViewById(R.id.shop_select_ll)
        shopSelectTv = view.findViewById(R.id.shop_select_tv)
        categorySelectLl = view.findViewById(R.id.category_select_ll)
        categorySelectTv = view.findViewById(R.id.category_select_tv)
        selectItemTv = view.findViewById(R.id.select_item_tv)
        excludeZeroLl = view.findViewById(R.id.exclude_zero_ll)
        excludeZeroIfv = view.findViewById(R.id.exclude_zero_ifv)
        numHeaderTv = view.findViewById(R.id.num_header_tv)
        amountHeaderTv = view.findViewById(R.id.amount_header_tv)
        numExpandUpIfv = view.findViewById(R.id.num_expand_up_ifv)
        numExpandDownIfv = view.findViewById(R.id.num_expand_down_ifv)
        amountExpandUpIfv = view.findViewById(R.id.amount_expand_up_ifv)
        amountExpandDownIfv = view.findViewById(R.id.amount_expand_down_ifv)
        itemRv = view.findViewById(R.id.item_rv)
        sumNumTv = view.findViewById(R.id.sum_num_tv)
        sumAmountTv = view.findViewById(R.id.sum_amount_tv)

        itemRv.layoutManager = LinearLayoutManager(requireContext())
        itemRv.adapter = inventoryQueryItemAdapter

        itemRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Paging is only checked when scrolling stops, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = itemRv.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    // An empty list gives itemCount - 1 = -1, which equals
                    // RecyclerView.NO_POSITION. In that case the pageNum < maxPageNum guard below
                    // decides whether anything loads.
                    if (lastVisibleItemPosition == inventoryQueryItemAdapter.itemCount - 1) {
                        //滑动到底部了
                        if (pageNum < maxPageNum) {
                            // The page is advanced before the request is sent, and onFail or
                            // onError rolls it back.
                            pageNum++
                            queryInventoryByScItem()
                        }
                    }
                }
            }
        })
    }

    private fun bindListener() {
        backIfv.setOnClickListener(this)
        shopSelectLl.setOnClickListener(this)
        categorySelectLl.setOnClickListener(this)
        selectItemTv.setOnClickListener(this)
        excludeZeroLl.setOnClickListener(this)
        numHeaderTv.setOnClickListener(this)
        amountHeaderTv.setOnClickListener(this)
    }

    private fun initBus() {
        // Observed with the fragment as lifecycle owner, so events are delivered only while it is
        // active.
        LiveDataBus.get()
            .with(
                "PAGE_INVENTORY_QUERY_FRAGMENT_ACTION_CATEGORY_SELECT_FINISH",
                CategorySelectBean::class.java
            )
            .observe(this, Observer {
                selectCategoryIdSet.clear()
                // Replaces the previous selection wholesale. A null categoryIdSet throws here
                // through !!.
                selectCategoryIdSet.addAll(it.categoryIdSet!!)

                if (selectCategoryIdSet.isEmpty()) {
                    categorySelectTv.text = "全部分类"
                } else {
                    categorySelectTv.text = "${selectCategoryIdSet.size}个分类"
                }

                refreshData()
            })

        LiveDataBus.get()
            .with(
                "PAGE_INVENTORY_QUERY_FRAGMENT_ACTION_SELECT_SC_ITEM_FINISH",
                ScItemSelectBean::class.java
            )
            .observe(this, Observer {
                selectScItemIdSet.clear()
                // Item selections are reduced to their ids, so duplicate ids collapse in the set,
                // and a null id throws through !!.
                selectScItemIdSet.addAll(it.newSelectScItemSet!!.map { it.scItemId!! })

                refreshData()
            })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_ifv -> {
                CLog.e("库存查询 点击返回")
                activity?.finish()
            }
            R.id.shop_select_ll -> {
                CLog.e("库存查询 点击选择机构")
                showTenantSelectDialog()
            }
            R.id.category_select_ll -> {
                CLog.e("库存查询 点击选择分类")
                gotoCategorySelectActivity()
            }
            R.id.select_item_tv -> {
                CLog.e("库存查询 点击选择商品")
                gotoScItemSelectActivity()
            }
            R.id.exclude_zero_ll -> {
                CLog.e("库存查询 点击排除零库存")
                // Switches between 6 and null. Because operatorSymbol starts at 6, the first load
                // already excludes zero stock.
                if (operatorSymbol != 6) {
                    operatorSymbol = 6
                    excludeZeroIfv.setText(R.string.choose)
                    excludeZeroIfv.setTextColor(Color.parseColor("#1677ff"))
                } else {
                    operatorSymbol = null
                    excludeZeroIfv.setText(R.string.unchoose)
                    excludeZeroIfv.setTextColor(Color.parseColor("#999999"))
                }
                refreshData()
            }
            R.id.num_header_tv -> {
                CLog.e("库存查询 点击数量排序")
                // Three-state cycle. A click on another or no field starts at sort 1, a second
                // click gives sort 2, and a third clears field. After that, the next click starts
                // again at sort 1.
                if (field != 55) {
                    field = 55
                    sort = 1

                    // Only one arrow across both headers is highlighted, because only one field
                    // can be sorted at a time.
                    numExpandUpIfv.setTextColor(Color.parseColor("#0075FF"))
                    numExpandDownIfv.setTextColor(Color.parseColor("#666666"))
                    amountExpandUpIfv.setTextColor(Color.parseColor("#666666"))
                    amountExpandDownIfv.setTextColor(Color.parseColor("#666666"))
                } else {
                    when (sort) {
                        1 -> {
                            sort = 2

                            numExpandUpIfv.setTextColor(Color.parseColor("#666666"))
                            numExpandDownIfv.setTextColor(Color.parseColor("#0075FF"))
                            amountExpandUpIfv.setTextColor(Color.parseColor("#666666"))
                            amountExpandDownIfv.setTextColor(Color.parseColor("#666666"))
                        }
                        2 -> {
                            // Only field is cleared, so sort keeps the value 2 and is still sent
                            // alongside a null field.
                            field = null

                            numExpandUpIfv.setTextColor(Color.parseColor("#666666"))
                            numExpandDownIfv.setTextColor(Color.parseColor("#666666"))
                            amountExpandUpIfv.setTextColor(Color.parseColor("#666666"))
                            amountExpandDownIfv.setTextColor(Color.parseColor("#666666"))
                        }
                    }
                }
                refreshData()
            }
            R.id.amount_header_tv -> {
                CLog.e("库存查询 点击金额排序")
                // Same three-state cycle as the quantity header, but for the amount field.
                // Clicking here also drops any quantity sort.
                if (field != 2031) {
                    field = 2031
                    sort = 1

                    numExpandUpIfv.setTextColor(Color.parseColor("#666666"))
                    numExpandDownIfv.setTextColor(Color.parseColor("#666666"))
                    amountExpandUpIfv.setTextColor(Color.parseColor("#0075ff"))
                    amountExpandDownIfv.setTextColor(Color.parseColor("#666666"))
                } else {
                    when (sort) {
                        1 -> {
                            sort = 2

                            numExpandUpIfv.setTextColor(Color.parseColor("#666666"))
                            numExpandDownIfv.setTextColor(Color.parseColor("#666666"))
                            amountExpandUpIfv.setTextColor(Color.parseColor("#666666"))
                            amountExpandDownIfv.setTextColor(Color.parseColor("#0075ff"))
                        }
                        2 -> {
                            field = null

                            numExpandUpIfv.setTextColor(Color.parseColor("#666666"))
                            numExpandDownIfv.setTextColor(Color.parseColor("#666666"))
                            amountExpandUpIfv.setTextColor(Color.parseColor("#666666"))
                            amountExpandDownIfv.setTextColor(Color.parseColor("#666666"))
                        }
                    }
                }
                refreshData()
            }
        }
    }

    private fun showTenantSelectDialog() {
        // The callback gets the chosen tenants, and an empty list is shown and sent as all
        // tenants.
        InventoryQueryTenantSelectDialog(requireContext()) {
            if (it.isEmpty()) {
                shopSelectTv.setText("全部机构")
            } else {
                shopSelectTv.setText("${it.size}家机构")
            }

            selectTenantIdSet.clear()
            // A tenant with a null tenantId throws here through !!.
            selectTenantIdSet.addAll(it.map { it.tenantId!! })

            refreshData()
        }.show()
    }

    /**
     * The chosen categories come back through the CATEGORY_SELECT_FINISH bus event, not an
     * activity result. ENTER_PAGE tells the target page which screen opened it, so it can post to
     * this fragment's event.
     */
    private fun gotoCategorySelectActivity() {
        val intent = Intent(requireContext(), CategorySelectActivity::class.java)
        val bundle = Bundle()
        bundle.putInt(
            "ENTER_PAGE", PageEnum.INVENTORY_QUERY_FRAGMENT.value
        )
        intent.putExtras(bundle)

        startActivity(intent)
    }

    private fun refreshData() {
        // Paging is reset and the generation bumped before the request is sent, so the new request
        // captures the new generation and responses still in flight from the old one are dropped.
        pageNum = 0
        queryGeneration++
        itemRv.scrollToPosition(0)
        // The list and the sum are requested in parallel with the same filters.
        queryInventoryByScItem()
        queryInventoryForSum()
    }

    private fun queryInventoryByScItem() {
        val queryByScItemReq = InventoryReq.QueryByScItemReq()
        queryByScItemReq.operatorSymbolType = operatorSymbol

        // A count of 0 is sent only together with the operator symbol, and both are left out when
        // zero stock is included.
        if (operatorSymbol != null) {
            queryByScItemReq.num = 0
        }

        queryByScItemReq.categoryIdSet = if (selectCategoryIdSet.isEmpty()) null else selectCategoryIdSet
        queryByScItemReq.tenantIdSet = if (selectTenantIdSet.isEmpty()) null else selectTenantIdSet

        queryByScItemReq.scItemIdSet = if (selectScItemIdSet.isEmpty()) null else selectScItemIdSet
        queryByScItemReq.field = field
        queryByScItemReq.sort = sort
        queryByScItemReq.pageNum = pageNum
        queryByScItemReq.pageSize = pageSize
        // Page and generation are captured now, because both fields may change before the response
        // arrives.
        val reqPageNum = pageNum
        val reqGeneration = queryGeneration

        showLoading()
        NetWork.queryInventoryByScItem(queryByScItemReq) {
            onSuccess {
                hideLoading()
                // A stale response is discarded, but the loading indicator is still hidden first.
                if (reqGeneration != queryGeneration) return@onSuccess
                // Page 0 replaces the rows and sets maxPageNum. Later pages append and notify only
                // the new range: with 15 existing rows and 15 new ones, rows 15 to 29 are
                // inserted.
                if (reqPageNum == 0) {
                    // A missing data or dataList throws through !! instead of showing an empty
                    // list.
                    inventoryQueryItemAdapter.setData(it?.data?.dataList!!)
                    maxPageNum = ceil(it.data?.total!! / pageSize.toDouble()).toInt() - 1
                } else {
                    val oldCount = inventoryQueryItemAdapter.data.size
                    inventoryQueryItemAdapter.data.addAll(it?.data?.dataList!!)
                    inventoryQueryItemAdapter.notifyItemRangeInserted(oldCount, it.data?.dataList!!.size)
                }
            }
            onFail {
                hideLoading()
                // The page advance is undone only for the current generation. After a refresh,
                // pageNum has already been reset to 0 and must not be touched.
                if (reqGeneration == queryGeneration && pageNum > 0) pageNum--
                AppUtil.showToast(it?.message)
            }
            onError { _, _ ->
                hideLoading()
                // A network error rolls back the page the same way as a server failure, so
                // scrolling to the bottom again retries the same page.
                if (reqGeneration == queryGeneration && pageNum > 0) pageNum--
                AppUtil.showNetWorkErrorToast()
            }
        }
    }

    /**
     * Uses the same filters as the list but no sort or paging. It shows no loading indicator, does
     * no generation check and has no failure handling, so failed totals keep their previous text.
     */
    private fun queryInventoryForSum() {
        val reqData = InventoryReq.QueryForSumReq()
        reqData.operatorSymbolType = operatorSymbol

        if (operatorSymbol != null) {
            reqData.num = 0
        }

        reqData.categoryIdSet = if (selectCategoryIdSet.isEmpty()) null else selectCategoryIdSet
        reqData.tenantIdSet = if (selectTenantIdSet.isEmpty()) null else selectTenantIdSet

        reqData.scItemIdSet = if (selectScItemIdSet.isEmpty()) null else selectScItemIdSet

        NetWork.queryInventoryForSum(reqData) {
            onSuccess {
                // The totals arrive as text and are shown as received. A missing value leaves the
                // view with null text.
                sumNumTv.text = it?.data?.inventoryNum
                sumAmountTv.text = it?.data?.inventoryAmount
            }
        }
    }

    /**
     * The chosen items come back through the SELECT_SC_ITEM_FINISH bus event handled in initBus.
     */
    private fun gotoScItemSelectActivity() {
        val intent = Intent(requireContext(), ScItemSelectActivity::class.java)
        val bundle = Bundle()
        bundle.putInt(
            "ENTER_PAGE", PageEnum.INVENTORY_QUERY_FRAGMENT.value
        )
        intent.putExtras(bundle)

        startActivity(intent)
    }
}
