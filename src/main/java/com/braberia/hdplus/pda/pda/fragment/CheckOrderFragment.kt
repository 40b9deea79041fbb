/*
 * Shows a paged list of plan and temporary check orders for the current shop, filtered by a
 * create-date range, an order code typed in the search box and a status set shared with the filter
 * dialog. queryCheckOrder builds each request from that fragment state, replacing the adapter's
 * data for page 0 and appending later pages; scrolling to the last item asks for the next page,
 * while search and filter changes go through refreshCheckOrder to restart at page 0. Tapping an
 * order loads company settings, then either starts an initial order after asking for the multi
 * choice or re-reads the order and navigates by its status. Orders in an async state are polled
 * every second behind a waiting dialog until they reach second check or complete.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.CLog
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.common.util.TimeUtils
import com.braberia.hdplus.pda.pda.adapter.CheckOrderAdapter
import com.braberia.hdplus.pda.pda.bean.req.QueryCheckOrderPagedReq
import com.braberia.hdplus.pda.pda.bean.req.StartCheckOrderReq
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.dialog.CheckOrderFilterDialog
import com.braberia.hdplus.pda.pda.dialog.CheckOrderSelectIsMultiDialog
import com.braberia.hdplus.pda.pda.dialog.WaitingAsyncDialog
import com.braberia.hdplus.pda.pda.enums.CheckOrderStatusEnum
import com.braberia.hdplus.pda.pda.enums.CheckOrderTypeEnum
import com.trello.rxlifecycle3.android.FragmentEvent
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

class CheckOrderFragment : BaseFragment(), View.OnClickListener {

    /**
     * Zero-based index of the last page, recomputed only from page-0 responses; until the first
     * one arrives it stays 0, so scrolling cannot ask for page 1 early.
     */
    var maxPageNum = 0
    /**
     * Zero-based page to request; raised by the scroll listener before querying, lowered again
     * when that query fails, and reset to 0 by a refresh or after a successful order read in
     * navigateCheckDetailFragment.
     */
    var pageNum = 0
    // Raised by each refresh, so a page asked for before it is not shown.
    private var refreshGeneration = 0
    private lateinit var searchEt: EditText

    private lateinit var checkOrderRv: RecyclerView

    /**
     * Both default to today, so the first query covers only the current day until the filter
     * dialog replaces them.
     */
    private var beginTime: Date = Date()
    private var endTime: Date = Date()
    val pageSize = 15

    val checkOrderAdapter = CheckOrderAdapter()
    /**
     * The same set instance is handed to CheckOrderFilterDialog, and queryCheckOrder reads it to
     * build the request's status set.
     */
    private val selectedStatusSet: MutableSet<Int> = mutableSetOf()

    /**
     * Views and listeners must exist before the first query, because queryCheckOrder reads
     * searchEt and writes to the adapter.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        bindListener(view)
        queryCheckOrder()
    }

    override fun afterCreateView(bundle: Bundle?) {
    }

    override fun afterDestroyView() {
    }

    override fun getContentView(): Int {
        return R.layout.check_order_fragment
    }

    private fun initView(view: View) {

        searchEt = view.findViewById(R.id.search_et);
        checkOrderRv = view.findViewById(R.id.check_order_rv)
        checkOrderRv.layoutManager = LinearLayoutManager(requireContext())
        checkOrderRv.adapter = checkOrderAdapter

        // 滑动到底部时加载下一页
        checkOrderRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The next page loads only when scrolling stops with the last adapter item
                    // visible and pageNum still below maxPageNum; pageNum is raised first so the
                    // request asks for that page.
                    val lastVisibleItemPosition = (checkOrderRv.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    if (lastVisibleItemPosition == checkOrderAdapter.itemCount - 1) {
                        if (pageNum < maxPageNum) {
                            pageNum++
                            queryCheckOrder()
                        }
                    }
                }
            }
        })

        // Each tap reloads company settings before deciding where to go; see getCompanySettings.
        checkOrderAdapter.setOnItemClickListener {
            getCompanySettings(it)
        }

        // 3 为软键盘的搜索动作
        searchEt.setOnEditorActionListener { v, actionId, event ->
            if (3 == actionId) {
                // A new search drops the current paging and bumps the generation, so replies to
                // the previous query are ignored.
                refreshCheckOrder()
                hideInput()
                // Returning true marks the search action as handled.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun refreshCheckOrder() {
        // Order matters: pageNum must be 0 and the generation raised before queryCheckOrder
        // captures them, so the reply replaces the list and any earlier pending reply is
        // discarded.
        pageNum = 0
        refreshGeneration++
        checkOrderRv.scrollToPosition(0)
        queryCheckOrder()
    }

    private fun queryCheckOrder() {
        showLoading()
        // Captured per request; the callbacks compare it with the field to tell whether a refresh
        // happened while the request was pending.
        val generation = refreshGeneration
        val queryCheckOrderPagedReq = QueryCheckOrderPagedReq().apply {
            // Begin is the start of beginTime's day and end is the start of the day after endTime,
            // so a range of one date covers that whole day.
            beginCreateTime = TimeUtils.timeStamp2String(TimeUtils.getDayStartTime(beginTime))
            endCreateTime = TimeUtils.timeStamp2String(TimeUtils.getNextDayStartTime(endTime))
            pageNum = this@CheckOrderFragment.pageNum
            pageSize = this@CheckOrderFragment.pageSize
            orderTypeSet = mutableSetOf(CheckOrderTypeEnum.PLAN.value, CheckOrderTypeEnum.TEMP.value)
            // With no shop selected the tenant set holds an empty string rather than null.
            shopTenantIdSet = mutableSetOf(AppStatics.sShopVO?.tenantId ?: "")
        }
        // The order code is sent only when the box has text; an empty box leaves it unset.
        if (searchEt.text.isNotEmpty()) {
            queryCheckOrderPagedReq.orderCode = searchEt.text.toString()
        }
        if (selectedStatusSet.isNotEmpty()) {
            // The set is attached to the request first and filled afterwards. Only INIT and FIRST
            // are mapped, so a selection holding neither sends an empty status set, while an empty
            // selection sends no status filter at all.
            val statusSet = mutableSetOf<Int>().also { queryCheckOrderPagedReq.statusSet = it }
            if (selectedStatusSet.contains(CheckOrderStatusEnum.INIT.value)) {
                statusSet.add(CheckOrderStatusEnum.INIT.value)
            }
            // 选中初盘时同时查询初盘之后的所有状态
            if (selectedStatusSet.contains(CheckOrderStatusEnum.FIRST.value)) {
                statusSet.add(CheckOrderStatusEnum.FIRST.value)
                statusSet.add(CheckOrderStatusEnum.SECOND.value)
                statusSet.add(CheckOrderStatusEnum.COMPLETE.value)
                statusSet.add(CheckOrderStatusEnum.ASYNC_FIRST.value)
                statusSet.add(CheckOrderStatusEnum.ASYNC_SECOND.value)
            }
        }
        NetWork.queryCheckOrderPaged(queryCheckOrderPagedReq) {
            onSuccess {
                // A reply from before a refresh is dropped here.
                if (generation != refreshGeneration) return@onSuccess
                if (pageNum == 0) {
                    checkOrderAdapter.setData(it?.data?.dataList!!)
                    // Example: total 31 with pageSize 15 gives ceil(2.07) - 1 = 2, so pages 0 to 2
                    // exist; total 0 gives -1, so no further page is ever requested.
                    maxPageNum = ceil(it.data?.total!! / pageSize.toDouble()).toInt() - 1
                } else {
                    // Later pages are appended in place to the adapter's own list and the whole
                    // list is redrawn.
                    checkOrderAdapter.getData().addAll(it?.data?.dataList!!)
                    checkOrderAdapter.notifyDataSetChanged()
                }
                hideLoading()
            }
            onFail {
                AppUtil.showToast(it?.message)
                hideLoading()
                // Undoes the scroll listener's increment so the same page is asked for again on
                // the next scroll; skipped when a refresh has already reset paging.
                if (generation == refreshGeneration && pageNum > 0) pageNum--
            }
            onError { code, msg ->
                AppUtil.showNetWorkErrorToast()
                hideLoading()
                if (generation == refreshGeneration && pageNum > 0) pageNum--
            }
        }
    }

    private fun bindListener(view: View) {
        view.findViewById<View>(R.id.back_ifv) .setOnClickListener(this)
        view.findViewById<View>(R.id.filter_ifv).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (FastClickUtils.isFastClick()) {
            return
        }
        when (v.id) {
            R.id.back_ifv -> {
                CLog.e("盘点 点击返回")
                this.activity?.finish()
            }
            R.id.filter_ifv -> {
                CLog.e("盘点 点击筛选")
                showFilterDialog()
            }
        }
    }

    //筛选弹窗
    private fun showFilterDialog() {
        CheckOrderFilterDialog(requireContext(), selectedStatusSet, beginTime, endTime, { beginDate, endDate ->
            beginTime = beginDate
            endTime = endDate
            searchEt.setText("")
            refreshCheckOrder()
        }).show()
    }

    /**
     * The dialog yields an Int flag that startCheckOrder sends as the request's multi field.
     */
    fun showSelectIsMultiDialog(checkOrderVO: CheckOrderVO) {
        CheckOrderSelectIsMultiDialog(requireContext(), {
            startCheckOrder(it, checkOrderVO)
        }).show()
    }

    //开始盘点，成功后进入盘点详情页
    private fun startCheckOrder(isMulti: Int, checkOrderVO: CheckOrderVO){

        // Navigation happens only after the start call succeeds, and goes through
        // navigateCheckDetailFragment, which reads the order again to get its new status.
        showLoading()
        val startCheckOrderReq = StartCheckOrderReq().apply {
            orderId = checkOrderVO.orderId.toString()
            multi = isMulti
        }
        NetWork.startCheckOrder(startCheckOrderReq) {
            onSuccess {
                hideLoading()
                navigateCheckDetailFragment(checkOrderVO)
            }
            onFail {
                hideLoading()
                AppUtil.showToast(it?.message)
            }
            onError { code, msg ->
                hideLoading()
                AppUtil.showNetWorkErrorToast()
            }
        }
    }

    /**
     * Re-reads the order and copies workType, status and isMulti onto the passed object before
     * serializing it into the bundle, so the destination screen gets the current state.
     */
    fun navigateCheckDetailFragment(checkOrderVO: CheckOrderVO) {
        NetWork.getCheckOrder(checkOrderVO.orderId.toString()) {
            onSuccess {
                // Resets paging so the next queryCheckOrder, such as the one run when this view is
                // created again, asks for page 0 and replaces the list.
                pageNum = 0
                checkOrderVO.workType = it?.data?.workType
                checkOrderVO.status = it?.data?.status
                checkOrderVO.isMulti = it?.data?.isMulti
                val bundle = Bundle().apply {
                    putSerializable("CHECK_ORDER_VO", checkOrderVO)
                }
                // FIRST splits on isMulti, where any nonzero value or null counts as multi; SECOND
                // and COMPLETE have their own screens, async states start polling, and INIT or any
                // other status does nothing.
                when(checkOrderVO.status){
                    CheckOrderStatusEnum.FIRST.value -> {
                        if (checkOrderVO.isMulti != 0) {
                            Navigation.findNavController(
                                requireActivity(),
                                R.id.check_order_navigation,
                            ).navigate(R.id.action_checkOrderFragment_to_multiFirstCheckFragment, bundle)
                        } else {
                            Navigation.findNavController(
                                requireActivity(),
                                R.id.check_order_navigation,
                            ).navigate(R.id.action_checkOrderFragment_to_singleFirstCheckFragment, bundle)
                        }
                    }
                    CheckOrderStatusEnum.SECOND.value -> {
                        Navigation.findNavController(
                            requireActivity(),
                            R.id.check_order_navigation,
                        ).navigate(R.id.action_checkOrderFragment_to_secondCheckFragment, bundle)
                    }
                    CheckOrderStatusEnum.COMPLETE.value -> {
                        Navigation.findNavController(
                            requireActivity(),
                            R.id.check_order_navigation,
                        ).navigate(R.id.action_checkOrderFragment_to_completeCheckFragment, bundle)
                    }
                    CheckOrderStatusEnum.ASYNC_FIRST.value, CheckOrderStatusEnum.ASYNC_SECOND.value -> {
                        waitAsyncCheckOrder(checkOrderVO)
                    }
                }
            }
            onFail {
                AppUtil.showToast(it?.message)
            }
            onError { code, msg ->
                AppUtil.showNetWorkErrorToast()
            }
        }
    }


    // 每秒轮询盘点单，状态变为复盘或完成后进入详情页
    fun waitAsyncCheckOrder(checkOrderVO: CheckOrderVO) {
        // Declared before the dialog so the back-press and dismiss listeners can both stop the
        // polling.
        var waitAsyncFirstDisposable: Disposable? = null

        val dialog = WaitingAsyncDialog(requireActivity())
            .setTip("处理中，请稍等")
            .setOnBackPressedListener {
                waitAsyncFirstDisposable?.dispose()
            }

        dialog.setOnDismissListener {
            waitAsyncFirstDisposable?.dispose()
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        // Ticks every second and delivers on the main thread; bindUntilEvent also ends the stream
        // when the fragment is destroyed.
        Observable.interval(1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(this.bindUntilEvent<Long>(FragmentEvent.DESTROY))
            .subscribe(object : Observer<Any> {

                override fun onSubscribe(d: Disposable) {
                    waitAsyncFirstDisposable = d
                }

                override fun onNext(t: Any) {
                    // Each tick starts its own request, so several may be pending at once; the
                    // isDisposed check lets only the first matching reply navigate.
                    NetWork.getCheckOrder(checkOrderVO.orderId.toString()) {
                        onSuccess {
                            if (waitAsyncFirstDisposable?.isDisposed != true && (it?.data?.status == CheckOrderStatusEnum.SECOND.value || it?.data?.status == CheckOrderStatusEnum.COMPLETE.value)) {
                                waitAsyncFirstDisposable?.dispose()
                                // Navigates with the freshly returned order, which
                                // navigateCheckDetailFragment reads once more; dismissing the
                                // dialog afterwards calls dispose again, which has no further
                                // effect.
                                navigateCheckDetailFragment(it?.data!!)
                                dialog.dismiss()
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            })

    }

    /**
     * Stores the settings in AppStatics before moving on. An INIT order must first be started
     * through the multi dialog, and every other status navigates directly.
     */
    private fun getCompanySettings(checkOrderVO: CheckOrderVO){
        NetWork.getCompanySettings {
            onSuccess {
                hideLoading()
                AppStatics.sCompanySettingsVO = it?.data

                if (checkOrderVO.status != CheckOrderStatusEnum.INIT.value) {
                    navigateCheckDetailFragment(checkOrderVO)
                } else {
                    showSelectIsMultiDialog(checkOrderVO)
                }
            }
            onFail {
                AppUtil.showToast(it?.message)
                hideLoading()
            }
            onError { code, msg ->
                AppUtil.showNetWorkErrorToast()
                hideLoading()
            }
        }
    }
}
