/*
 * Shows a paged list of purchase stock-in orders, filtered by supplier, date range, query type and
 * a status set. More pages load when the list is scrolled to its last row. Each refresh resets
 * pageNum to 0 and raises refreshGeneration before calling queryStockInOrderPaged. A refresh
 * happens on resume, when a supplier arrives over LiveDataBus, when the filter dialog is
 * confirmed, and after a bulk completion. Page 0 replaces the adapter data and later pages are
 * appended, while failed page loads roll pageNum back. Orders chosen in the adapter set the count
 * on the batch-receiving button and make up the bulk-complete request.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.ktExtension.gone
import com.braberia.hdplus.pda.common.ktExtension.visible
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.rxbus.LiveDataBus
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.CLog
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.common.util.TimeUtils
import com.braberia.hdplus.pda.pda.activity.HistoryStockInOrderDetailActivity
import com.braberia.hdplus.pda.pda.activity.PurchaseStockInDetailActivity
import com.braberia.hdplus.pda.pda.activity.SupplierSelectActivity
import com.braberia.hdplus.pda.pda.adapter.PurchaseStockInOrderAdapter
import com.braberia.hdplus.pda.pda.bean.req.BulkCompleteStockInOrderReq
import com.braberia.hdplus.pda.pda.bean.req.QueryStockInOrderPagedReq
import com.braberia.hdplus.pda.pda.bean.res.StockInOrderVO
import com.braberia.hdplus.pda.pda.bean.res.SupplierVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.dialog.PurchaseStockInOrderFilterDialog
import com.braberia.hdplus.pda.pda.enums.PageEnum
import com.braberia.hdplus.pda.pda.enums.StockInOrderQueryEnum
import com.braberia.hdplus.pda.pda.enums.StockInOrderStatusEnum
import com.braberia.hdplus.pda.pda.widget.IconFontView
import java.util.Date
import kotlin.math.ceil

/**
 * Implements View.OnClickListener so that one onClick, switching on the view id, handles every
 * button.
 */
class PurchaseStockInFragment : BaseFragment(), View.OnClickListener {

    private lateinit var backIfv: IconFontView
    private lateinit var supplierTv: TextView
    private lateinit var filterIfv: IconFontView
    private lateinit var stockInOrderRv: RecyclerView
    private lateinit var newStockInOrderTv: TextView
    private lateinit var batchReceivingTv: TextView

    private val stockInOrderAdapter by lazy { PurchaseStockInOrderAdapter() }

    private var selectedSupplier: SupplierVO? = null

    /**
     * Both dates start as the current moment, and queries stretch them to the start of beginTime's
     * day and the end of endTime's day, so the default range is today.
     */
    private var beginTime = Date()
    private var endTime = Date()
    private var queryEnum = StockInOrderQueryEnum.CREATE_TIME.value
    /**
     * Starts with only NOT_SUBMIT. The dialog callback returns no status set, so status choices
     * can reach later queries only through this same val instance passed to the dialog.
     */
    private val selectedStatusEnum = mutableSetOf(
        StockInOrderStatusEnum.NOT_SUBMIT.value
    )
    /**
     * Zero-based index of the last page requested. refreshStockInOrder sets it to 0, the scroll
     * listener raises it, and failed loads lower it.
     */
    private var pageNum = 0
    // Raised by each refresh, so a page asked for before it is not shown.
    private var refreshGeneration = 0
    private var pageSize = 15
    /**
     * Zero-based index of the last page, computed from the page-0 reply. For example, total 31
     * with pageSize 15 gives ceil(2.07) = 3, minus 1 is 2, so pages 0 to 2. A total of 0 gives -1,
     * so no further page is requested.
     */
    private var maxPageNum = 0

    override fun getContentView(): Int {
        return R.layout.purchase_stock_in_fragment
    }

    override fun afterCreateView(bundle: Bundle?) {

    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        bindListener()
        initBus()
    }

    override fun afterDestroyView() {

    }

    /**
     * Reloads from page 0 on every resume, so changes made in the detail screens show when the
     * user returns.
     */
    override fun onResume() {
        super.onResume()
        refreshStockInOrder()
    }

    private fun initView(view: View) {
        backIfv = view.findViewById(R.id.back_ifv)
        supplierTv = view.findViewById(R.id.supplier_tv)
        filterIfv = view.findViewById(R.id.filter_ifv)
        stockInOrderRv = view.findViewById(R.id.stock_in_order_rv)
        newStockInOrderTv = view.findViewById(R.id.new_stock_in_order_tv)
        batchReceivingTv = view.findViewById(R.id.batch_receiving_tv)

        // Requested once per view creation; its reply decides whether the new-order button is
        // shown.
        getCompanySettings()

        stockInOrderRv.layoutManager = LinearLayoutManager(context)
        stockInOrderRv.adapter = stockInOrderAdapter
        stockInOrderRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acts only once scrolling stops. If the last visible row is the adapter's last
                // item and pages remain, it requests the next page. On an empty list both sides
                // are -1, but maxPageNum of 0 or -1 then blocks the request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = stockInOrderRv.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    val itemCount = stockInOrderAdapter.itemCount
                    if (lastVisibleItemPosition == itemCount - 1) {
                        if (pageNum < maxPageNum) {
                            // Raised before the request is sent; onFail and onError lower it again
                            // if no refresh has happened since.
                            pageNum++
                            queryStockInOrderPaged()
                        }
                    }
                }
            }
        })
        stockInOrderAdapter.setOnChooseListener {
            // The adapter passes the number of chosen orders. A successful bulk completion resets
            // this text to 0.
            batchReceivingTv.text = "批量收货（$it）"
        }
        stockInOrderAdapter.setOnClickListener {
            // Only NOT_SUBMIT orders open the stock-in detail screen; every other status opens the
            // history detail screen.
            if ((StockInOrderStatusEnum.NOT_SUBMIT.value == it.status)) {
                gotoPurchaseStockInDetailActivity(it)
            } else {
                gotoHistoryStockInOrderDetailActivity(it)
            }
        }
    }

    private fun bindListener() {
        backIfv.setOnClickListener(this)
        filterIfv.setOnClickListener(this)
        newStockInOrderTv.setOnClickListener(this)
        batchReceivingTv.setOnClickListener(this)
        supplierTv.setOnClickListener(this)
    }

    private fun initBus() {
        // Observed with the fragment as owner. A null supplier clears the filter and shows a grey
        // placeholder; otherwise the supplier name is shown in dark text. Either way the list
        // reloads from page 0.
        LiveDataBus.get()
            .with(
                "PAGE_PURCHASE_STOCK_IN_ORDER_LIST_ACTION_SELECT_SUPPLIER_FINISH",
                SupplierVO::class.java
            )
            .observe(this) {
                selectedSupplier = it
                val text: CharSequence?
                if (it == null) {
                    supplierTv.setTextColor(Color.parseColor("#B3B3B3"))
                    text = "请选择供应商"
                } else {
                    supplierTv.setTextColor(Color.parseColor("#333333"))
                    text = it.supplierName
                }
                supplierTv.text = text
                refreshStockInOrder()
            }
    }

    override fun onClick(v: View) {
        // Taps that FastClickUtils judges too soon after the previous one are dropped for every
        // button.
        if (FastClickUtils.isFastClick()) {
            return
        }
        when (v.id) {
            R.id.back_ifv -> {
                CLog.e("采购入库单列表 点击返回")
                activity?.finish()
            }

            R.id.supplier_tv -> {
                CLog.e("采购入库单列表 点击供应商")
                gotoSupplierSelectActivity()
            }

            R.id.filter_ifv -> {
                CLog.e("采购入库单列表 点击筛选")
                showFilterDialog()
            }

            R.id.new_stock_in_order_tv -> {
                CLog.e("采购入库单列表 点击新建采购入库单")
                gotoPurchaseStockInDetailActivity(null)
            }

            R.id.batch_receiving_tv -> {
                CLog.e("采购入库单列表 点击批量收货")
                // An empty selection only shows a toast, so no empty request is sent.
                if (stockInOrderAdapter.selectedStockInOrderList.size == 0) {
                    AppUtil.showToast("请选择采购入库单")
                } else {
                    bulkCompleteStockInOrder()
                }
            }
        }
    }

    private fun showFilterDialog() {
        // The dialog gets the current values. Its callback replaces the dates and query type, then
        // reloads from page 0.
        PurchaseStockInOrderFilterDialog(
            requireContext(),
            queryEnum,
            beginTime,
            endTime,
            selectedStatusEnum
        ) { beginTime, endTime, queryEnum ->
            this.beginTime = beginTime
            this.endTime = endTime
            this.queryEnum = queryEnum
            refreshStockInOrder()
        }.show()

    }

    private fun refreshStockInOrder() {
        pageNum = 0
        // The generation must rise before the query captures it, so replies to requests still in
        // flight are discarded.
        refreshGeneration++
        stockInOrderRv.scrollToPosition(0)
        queryStockInOrderPaged()
    }


    private fun queryStockInOrderPaged() {
        showLoading()
        // Captured per request and compared against the current generation when the reply arrives.
        val generation = refreshGeneration
        val req = QueryStockInOrderPagedReq()
        req.queryEnum = queryEnum
        req.beginTime = TimeUtils.timeStamp2String(TimeUtils.getDayStartTime(beginTime))
        req.endTime = TimeUtils.timeStamp2String(TimeUtils.getDayEndTime(endTime))
        req.tenantIdSet = setOf(AppStatics.sShopVO?.tenantId ?: "")
        req.orderTypeSet = setOf(1, 2, -1)
        // An empty status set is sent as null instead of an empty set.
        req.statusSet = selectedStatusEnum.ifEmpty { null }
        req.pageNum = pageNum
        req.pageSize = pageSize
        if (selectedSupplier != null) {
            // The supplier filter is built from the selected supplier's tenantId.
            req.supplierIdSet = setOf(selectedSupplier?.tenantId!!)
        }
        NetWork.queryStockInOrderPaged(req) {
            onSuccess { entity ->
                if (generation != refreshGeneration) return@onSuccess
                hideLoading()
                // Only on page 0 is maxPageNum recomputed, since later replies just extend the
                // list.
                if (pageNum == 0) {
                    stockInOrderAdapter.setData(entity?.data?.dataList!!)
                    maxPageNum =
                        ceil((entity.data?.total!!.toDouble()) / pageSize).toInt() - 1
                } else {
                    // Appends to the adapter's list in place, then redraws the whole list.
                    stockInOrderAdapter.data.addAll(entity?.data?.dataList!!)
                    stockInOrderAdapter.notifyDataSetChanged()
                }
            }

            onFail {
                hideLoading()
                // Stepping back lets the next scroll to the bottom request the same page again. A
                // stale failure leaves pageNum alone, because the refresh has already reset it.
                if (generation == refreshGeneration && pageNum > 0) pageNum--
                AppUtil.showToast(it?.message)
            }

            onError { _, _ ->
                hideLoading()
                if (generation == refreshGeneration && pageNum > 0) pageNum--
                AppUtil.showNetWorkErrorToast()
            }
        }
    }

    private fun bulkCompleteStockInOrder() {
        showLoading()
        val req = BulkCompleteStockInOrderReq()
        // Every chosen order's id goes into a set, so duplicates collapse into one entry.
        req.orderIdSet =
            stockInOrderAdapter.selectedStockInOrderList.map { it.orderId!! }.toSet()
        // All listed orders are asked to move to SUBMITTED in one request.
        req.status = StockInOrderStatusEnum.SUBMITTED.value

        NetWork.bulkCompleteStockInOrder(req) {
            onSuccess {
                hideLoading()
                // Only a data value of exactly true counts as success; false or null shows the
                // failure toast and keeps the selection.
                if (it?.data == true) {
                    AppUtil.showToast("收货完成")
                    // Reloads first, then clears the adapter's selection and resets the button
                    // count to 0.
                    refreshStockInOrder()
                    batchReceivingTv.text = "批量收货（0）"
                    stockInOrderAdapter.selectedStockInOrderList.clear()
                } else {
                    AppUtil.showToast("批量收货失败")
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

    private fun gotoSupplierSelectActivity() {
        val intent = Intent(context, SupplierSelectActivity::class.java)
        val bundle = Bundle()
        // The current supplier is passed even when it is null, along with ENTER_PAGE set to this
        // page's enum value.
        bundle.putSerializable("SUPPLIER_VO", selectedSupplier)
        bundle.putInt("ENTER_PAGE", PageEnum.PURCHASE_STOCK_IN_ACTIVITY.value)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun getCompanySettings() {
        NetWork.getCompanySettings() {
            onSuccess {
                // Stores the settings in AppStatics for other screens. A manualStockIn value of 1
                // hides the new-order button; any other value, or a null reply, shows it.
                AppStatics.sCompanySettingsVO = it?.data
                if (it?.data?.manualStockIn == 1) {
                    newStockInOrderTv.gone()
                } else {
                    newStockInOrderTv.visible()
                }
            }
        }
    }


    private fun gotoPurchaseStockInDetailActivity(stockInOrderVO: StockInOrderVO?) {
        val intent = Intent(context, PurchaseStockInDetailActivity::class.java)
        val bundle = Bundle()
        // Null when the new-order button is tapped; otherwise the tapped order, which has
        // NOT_SUBMIT status.
        bundle.putSerializable("STOCK_IN_ORDER_VO", stockInOrderVO)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun gotoHistoryStockInOrderDetailActivity(stockInOrderVO: StockInOrderVO?) {
        val intent = Intent(context, HistoryStockInOrderDetailActivity::class.java)
        val bundle = Bundle()
        // The tapped order goes under the same key used for the stock-in detail screen.
        bundle.putSerializable("STOCK_IN_ORDER_VO", stockInOrderVO)
        intent.putExtras(bundle)
        startActivity(intent)
    }


}
