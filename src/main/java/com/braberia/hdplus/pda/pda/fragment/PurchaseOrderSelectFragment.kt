/*
 * Shows a paged, searchable list of purchase orders. When the screen was opened from the purchase
 * stock-in detail page, tapping an order closes the activity and sends that order over
 * LiveDataBus. Four triggers feed queryPurchaseOrderPaged: the first load, a keyboard search, a
 * filter-dialog result, and scrolling to the last row. It builds each request from the shared
 * filter fields, the search text and the page counters. Refreshes reset pageNum to 0 and raise
 * refreshGeneration so that late replies to older requests are ignored. Page 0 replaces the list,
 * and later pages are appended.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.ktExtension.isValid
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.rxbus.LiveDataBus
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.TimeUtils
import com.braberia.hdplus.pda.pda.adapter.PurchaseOrderAdapter
import com.braberia.hdplus.pda.pda.bean.req.QueryPurchaseOrderPagedReq
import com.braberia.hdplus.pda.pda.dialog.PurchaseOrderFilterDialog
import com.braberia.hdplus.pda.pda.enums.PageEnum
import com.braberia.hdplus.pda.pda.enums.PurchaseOrderLogisticsStatusEnum
import com.braberia.hdplus.pda.pda.enums.StockInOrderQueryEnum
import com.braberia.hdplus.pda.pda.widget.IconFontView
import java.util.Date
import kotlin.math.ceil

class PurchaseOrderSelectFragment : BaseFragment(), View.OnClickListener {

    private lateinit var backIfv: IconFontView
    private lateinit var filterIfv: IconFontView
    private lateinit var purchaseOrderRv: RecyclerView
    private lateinit var searchEt: EditText

    private val purchaseOrderAdapter: PurchaseOrderAdapter by lazy { PurchaseOrderAdapter() }

    /**
     * Zero-based index of the last page, set from the total in the page-0 reply.
     */
    var maxPageNum = 0 //最大页数
    /**
     * Zero-based page being requested. It is raised before a next-page request and lowered again
     * if that request fails.
     */
    var pageNum = 0
    // Raised by each refresh, so a page asked for before it is not shown.
    private var refreshGeneration = 0
    var pageSize = 15

    private var beginTime: Date = Date()
    private var endTime: Date = Date()
    /**
     * Chooses whether beginTime and endTime filter on create time or on audit time.
     */
    private var queryEnum = StockInOrderQueryEnum.CREATE_TIME.value

    /**
     * Starts as unreceived plus partially received and is handed to the filter dialog as the same
     * set object.
     */
    private val logisticsStatusSet = mutableSetOf(
        PurchaseOrderLogisticsStatusEnum.UNRECEIVED.value,
        PurchaseOrderLogisticsStatusEnum.PARTIALLY_RECEIVED.value
    )

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        bindListener()
        queryPurchaseOrderPaged()
    }

    private fun initView(view: View) {
        backIfv = view.findViewById(R.id.back_ifv)
        filterIfv = view.findViewById(R.id.filter_ifv)
        purchaseOrderRv = view.findViewById(R.id.purchase_order_rv)
        searchEt = view.findViewById(R.id.search_et)

        // The keyboard search action restarts from page 0 with the current text and consumes the
        // event. Other actions fall through unhandled.
        searchEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refreshPurchaseOrderList()
                hideInput()
                return@setOnEditorActionListener true//消耗事件
            }
            false
        }

        purchaseOrderRv.layoutManager = LinearLayoutManager(context)
        purchaseOrderRv.adapter = purchaseOrderAdapter
        purchaseOrderRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        //空闲状态判断有没有到达最后一条,没有就加载就自动请求下一页数据
                        val layoutManager = purchaseOrderRv.layoutManager as LinearLayoutManager?
                        val lastItemPosition =
                            layoutManager!!.findLastVisibleItemPosition()
                        // Loads more only when the last row is fully scrolled into view and more
                        // pages remain. With maxPageNum 2, pages 0, 1 and 2 are fetched and then
                        // scrolling stops loading.
                        if (lastItemPosition == purchaseOrderAdapter.itemCount - 1) {
                            if (pageNum < maxPageNum) {
                                pageNum++
                                queryPurchaseOrderPaged()
                            }
                        }
                    }
                }
            }
        })

        purchaseOrderAdapter.setOnClickListener { purchaseOrderVO ->
            if (enterPage == PageEnum.PURCHASE_STOCK_IN_ORDER_DETAIL.value) {
                activity?.finish()
                LiveDataBus.get()
                    .with("PAGE_PURCHASE_STOCK_IN_ORDER_DETAIL_ACTION_SELECT_PURCHASE_ORDER_FINISH")
                    .postValue(purchaseOrderVO)
            }
        }
    }

    private fun bindListener() {
        backIfv.setOnClickListener(this)
        filterIfv.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_ifv -> {
                activity?.finish()
            }
            R.id.filter_ifv -> {
                showFilterDialog()
            }
            else -> {}
        }
    }

    private fun showFilterDialog() {
        PurchaseOrderFilterDialog(
            requireContext(),
            queryEnum,
            beginTime,
            endTime,
            logisticsStatusSet
        ) { newQueryEnum, newBeginTime, newEndTime ->
            searchEt.text.clear()
            beginTime = newBeginTime
            endTime = newEndTime
            queryEnum = newQueryEnum
            // The search text was cleared above, so the new filter is not also narrowed by an old
            // order code.
            refreshPurchaseOrderList()
        }.show()
    }

    private fun refreshPurchaseOrderList() {
        pageNum = 0
        refreshGeneration++
        purchaseOrderRv.scrollToPosition(0)
        queryPurchaseOrderPaged()
    }

    private fun queryPurchaseOrderPaged() {
        showLoading()
        // Taken now and compared when the reply arrives, since a refresh may happen while this
        // request is in flight.
        val generation = refreshGeneration
        val req = QueryPurchaseOrderPagedReq()
        // Dates are widened to whole days, from the start of the begin day to the end of the end
        // day.
        if (queryEnum == StockInOrderQueryEnum.CREATE_TIME.value) {
            req.apply {
                beginCreateTime =
                    TimeUtils.timeStamp2String(TimeUtils.getDayStartTime(beginTime))
                endCreateTime = TimeUtils.timeStamp2String(TimeUtils.getDayEndTime(endTime))
            }
        } else {
            req.apply {
                beginAuditTime =
                    TimeUtils.timeStamp2String(TimeUtils.getDayStartTime(beginTime))
                endAuditTime = TimeUtils.timeStamp2String(TimeUtils.getDayEndTime(endTime))
            }
        }
        req.apply {
            statusSet = setOf(33)
            // An empty selection falls back to the two default statuses, so the request never
            // sends an empty status set.
            logisticsStatusSet = this@PurchaseOrderSelectFragment.logisticsStatusSet.ifEmpty {
                setOf(
                    PurchaseOrderLogisticsStatusEnum.UNRECEIVED.value,
                    PurchaseOrderLogisticsStatusEnum.PARTIALLY_RECEIVED.value
                )
            }
            pageNum = this@PurchaseOrderSelectFragment.pageNum
            pageSize = this@PurchaseOrderSelectFragment.pageSize
            // The order code is sent only when the search text passes isValid. Otherwise the
            // search is not limited by code.
            if (searchEt.text.isValid()) {
                orderCode = searchEt.text.toString()
            }
        }
        NetWork.queryPurchaseOrderPaged(req) {
            onSuccess {
                hideLoading()
                // Loading is hidden first so the spinner clears even when a stale reply is
                // dropped.
                if (generation != refreshGeneration) return@onSuccess
                if (pageNum == 0) {
                    purchaseOrderAdapter.setData(it?.data?.dataList!!)
                    //计算最大页码(从0开始),可能是小数,转成整数
                    maxPageNum =
                        ceil(it.data?.total!!.toDouble() / pageSize).toInt() - 1
                } else {
                    purchaseOrderAdapter.data.addAll(it?.data?.dataList!!)
                    // The start is the count after addAll minus the new rows. For example, 15
                    // existing rows plus 15 new rows gives 30 - 15 = 15.
                    purchaseOrderAdapter.notifyItemRangeInserted(
                        purchaseOrderAdapter.itemCount - it.data?.dataList?.size!!,
                        it.data?.dataList?.size!!
                    )
                }
            }
            onFail {
                hideLoading()
                // Rolls back the page so the next scroll retries it. A refresh in between has
                // already reset pageNum, so a stale failure must not touch it.
                if (generation == refreshGeneration && pageNum > 0) pageNum--
                AppUtil.showToast(it?.message)
            }
            onError { _, _ ->
                hideLoading()
                // Uses the same rollback rule as onFail for network errors.
                if (generation == refreshGeneration && pageNum > 0) pageNum--
                AppUtil.showNetWorkErrorToast()
            }
        }
    }

    override fun getContentView(): Int {
        return R.layout.purchase_order_select_fragment
    }

    /**
     * Left empty, since view setup and the first query happen in afterViewCreated.
     */
    override fun afterCreateView(bundle: Bundle?) {
    }

    override fun afterDestroyView() {
    }
}
