/*
 * Shows the detail lines of one check order in a paged list that can be filtered by typed or
 * scanned text. From here the user can submit the order as complete or open the first-check or
 * second-check screens. Each load runs two requests in a chain: first a page of detail rows, then
 * item info for those rows, which sets each row's inventory type and default unit before the rows
 * reach the adapter. A refresh resets the page to 0 and bumps a generation counter, so replies
 * from an older refresh are dropped. Scrolling to the end asks for the next page while pages
 * remain.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.ktExtension.gone
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.CLog
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.pda.adapter.CompleteCheckOrderDetailAdapter
import com.braberia.hdplus.pda.pda.bean.req.CheckOrderReq
import com.braberia.hdplus.pda.pda.bean.req.ScItemReq
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.widget.IconFontView
import kotlin.math.ceil

class CompleteCheckFragment : BaseFragment(), View.OnClickListener {

    /**
     * Zero-based index of the page last requested. It is raised before a next-page request and
     * stepped back if that request fails.
     */
    private var pageNum = 0
    /**
     * Index of the last page, computed from the server total and pageSize; it is 0 when the list
     * is empty.
     */
    private var maxPageNum = 0
    private var pageSize = 50
    /**
     * Raised on each refresh. Every request captures the value when it starts and ignores its
     * reply if the value has changed since, so a slow reply to an earlier search cannot replace or
     * extend the current list.
     */
    private var refreshGeneration = 0
    private var checkOrderVO: CheckOrderVO? = null
    val completeCheckOrderDetailAdapter = CompleteCheckOrderDetailAdapter()


    private lateinit var backIfv: IconFontView
    private lateinit var searchEt: EditText
    private lateinit var completeCheckItemRv: RecyclerView
    private lateinit var finishTv: TextView
    private lateinit var firstCheckLabelTv: TextView
    private lateinit var secondCheckLabelTv: TextView


    override fun getContentView(): Int {
        return R.layout.complete_check_fragment
    }

    /**
     * initView must run before bindListener, because it assigns the lateinit views that
     * bindListener uses. A scan writes its value into the search box before refreshing, so the
     * query picks up the scanned text.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {

        initView(view)
        bindListener(view)

        setOnScanValue {
            searchEt.setText(it)
            refreshData()
        }

        refreshData()

    }

    private fun initView(view: View) {

        firstCheckLabelTv = view.findViewById(R.id.first_check_label_tv)
        secondCheckLabelTv = view.findViewById(R.id.second_check_label_tv)
        backIfv = view.findViewById(R.id.back_ifv)
        searchEt = view.findViewById(R.id.search_et)
        completeCheckItemRv = view.findViewById(R.id.complete_check_item_rv)
        finishTv = view.findViewById(R.id.finish_tv)

        // The order comes from the CHECK_ORDER_VO argument; the !! makes a missing argument or a
        // null workType throw here.
        checkOrderVO = arguments?.getSerializable("CHECK_ORDER_VO") as CheckOrderVO?
        completeCheckOrderDetailAdapter.workType = checkOrderVO?.workType!!

        completeCheckItemRv.layoutManager = LinearLayoutManager(requireContext())
        completeCheckItemRv.adapter = completeCheckOrderDetailAdapter
        completeCheckItemRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // A page is requested once per settled scroll, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager: LinearLayoutManager =
                        completeCheckItemRv.layoutManager as LinearLayoutManager
                    val lastVisiblePosition: Int = layoutManager.findLastVisibleItemPosition()

                    //判断是否滑动到了最后一个item，并且还有未加载的页
                    if (lastVisiblePosition == completeCheckOrderDetailAdapter.itemCount - 1 && pageNum < maxPageNum) {
                        pageNum++
                        queryCheckOrderDetailByOrderIdPaged()
                    }
                }

            }
        })

        // The search key refreshes from page 0 with the current text and returns true to consume
        // the action; other editor actions pass through.
        searchEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refreshData()
                hideInput()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Only for multi orders, the finish button is hidden when the company setting
        // emisCheckOrderSubmit is 0.
        if (checkOrderVO?.isMulti == 1) {
            if (AppStatics.sCompanySettingsVO?.emisCheckOrderSubmit == 0) {
                finishTv.gone()
            }

        }

        // The callback is tied to this fragment's view lifecycle, so it is removed with the view.
        // The back key returns to checkOrderFragment and keeps that screen on the stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    CLog.e("盘点调整页面 点击物理返回键")
                    Navigation.findNavController(
                        requireActivity(),
                        R.id.check_order_navigation
                    )
                        .popBackStack(R.id.checkOrderFragment, false)
                }
            })

    }

    private fun bindListener(view: View) {
        backIfv.setOnClickListener(this)
        finishTv.setOnClickListener(this)
        firstCheckLabelTv.setOnClickListener(this)
        secondCheckLabelTv.setOnClickListener(this)
    }


    /**
     * Bumping the generation here invalidates any page or item-info reply still in flight before
     * the new first page is requested.
     */
    private fun refreshData() {
        pageNum = 0
        refreshGeneration++
        completeCheckItemRv.scrollToPosition(0)
        queryCheckOrderDetailByOrderIdPaged()
    }


    /**
     * Clicks for which FastClickUtils.isFastClick returns true are ignored entirely.
     */
    override fun onClick(v: View) {
        if (!FastClickUtils.isFastClick()) {
            when (v.id) {
                R.id.back_ifv -> {
                    CLog.e("盘点调整 点击返回")
                    Navigation.findNavController(
                        requireActivity(),
                        R.id.check_order_navigation
                    )
                        .popBackStack(R.id.checkOrderFragment, false)
                }
                R.id.finish_tv -> {
                    CLog.e("盘点调整 点击完成")
                    asyncCompleteCheckOrder()
                }
                R.id.first_check_label_tv -> {
                    CLog.e("盘点调整 点击初盘")
                    navigateFirstCheckFragment()
                }
                R.id.second_check_label_tv -> {
                    CLog.e("盘点调整 点击 复盘")
                    navigateSecondCheckFragment()
                }
            }
        }
    }


    /**
     * status and showInventory are always sent as 0, and search is added only when the box holds
     * text. The loading indicator shown here stays up until the item-info step ends.
     */
    private fun queryCheckOrderDetailByOrderIdPaged() {
        showLoading()
        val generation = refreshGeneration
        val map = HashMap<String, String>()
        map["orderId"] = checkOrderVO?.orderId.toString()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        map["status"] = 0.toString()
        map["showInventory"] = 0.toString()
        if (searchEt.text.isNotEmpty()) map["search"] = searchEt.text.toString()

        NetWork.queryCheckOrderDetailByOrderIdPaged(map) {
            onSuccess { entity ->
                if (generation != refreshGeneration) return@onSuccess
                // A missing or empty list replaces the adapter content with an empty list and sets
                // maxPageNum to 0, which stops further paging.
                if (entity?.data?.dataList.isNullOrEmpty()) {
                    completeCheckOrderDetailAdapter.setData(ArrayList())
                    maxPageNum = 0
                    hideLoading()
                } else {
                    // With total 120 and pageSize 50, ceil(2.4) is 3 and minus 1 gives 2, so pages
                    // 0 to 2 exist. The !! on total throws if rows arrive without a total.
                    maxPageNum = ceil((entity?.data?.total!!.toFloat() / pageSize)).toInt() - 1
                    queryScItemListWithInfo(entity!!.data?.dataList!!)
                }
            }
            onFail {
                hideLoading()
                // The page is stepped back only when the reply belongs to the current refresh and
                // a later page was asked for. The next scroll to the end then retries the same
                // page.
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

    //查询商品的预包装类型  计量单位列表,处理默认选择的计量单位
    fun queryScItemListWithInfo(detailVOList: List<CheckOrderDetailVO>) {
        // Builds a request for the distinct item ids of this page with forUnitList set to 1.
        // Replies are matched to rows by comparing scItemId as strings.
        val req = ScItemReq.QueryReq()
        req.forUnitList = 1
        req.scItemIdSet = detailVOList.map { it.scItemId.toString() }.toSet()
        // This function captures the generation again, so a refresh that happens between the two
        // requests still discards this reply.
        val generation = refreshGeneration

        NetWork.queryScItemListWithInfo(req) {
            onSuccess { entity ->
                if (generation != refreshGeneration) return@onSuccess

                hideLoading()

                // Rows whose item id has no match in the reply keep their previous inventory type
                // and selected unit.
                detailVOList.forEach { detail ->
                    entity?.data?.firstOrNull { it.scItemId == detail.scItemId.toString() }
                        ?.let { scItemVO ->
                            detail.inventoryManageType = scItemVO.inventoryManageType
                            //处理默认的计量单位
                            if (detail.itemUnitRelationVOList?.size == 1) {
                                detail.selectItemUnitRelationVO =
                                    detail.itemUnitRelationVOList?.get(0)
                            } else if (detail.measureUnitId2 != null) {
                                detail.selectItemUnitRelationVO =
                                    detail.itemUnitRelationVOList?.firstOrNull {
                                        it.measureUnitId == detail.measureUnitId2.toString()
                                    }
                            } else {
                                detail.selectItemUnitRelationVO =
                                    detail.itemUnitRelationVOList?.firstOrNull {
                                        it.measureUnitId == detail.measureUnitId1.toString()
                                    }
                            }
                        }
                }

                // Page 0 replaces the list. Later pages are appended to the adapter's data and the
                // whole list is redrawn.
                if (pageNum == 0) {
                    completeCheckOrderDetailAdapter.setData(detailVOList)
                } else {
                    completeCheckOrderDetailAdapter.data.addAll(detailVOList)
                    completeCheckOrderDetailAdapter.notifyDataSetChanged()
                }
            }
            onFail {
                hideLoading()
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

    /**
     * Submits only the order id. A data value of true shows a toast and returns to
     * checkOrderFragment; false or null shows a failure toast and stays on this screen.
     */
    private fun asyncCompleteCheckOrder() {
        showLoading()
        val req = CheckOrderReq()
        req.orderId = checkOrderVO?.orderId
        NetWork.asyncCompleteCheckOrder(req) {
            onSuccess { entity ->
                hideLoading()
                if (entity?.data == true) {
                    AppUtil.showToast("完成盘点")
                    Navigation.findNavController(
                        requireActivity(),
                        R.id.check_order_navigation
                    )
                        .popBackStack(R.id.checkOrderFragment, false)
                } else {
                    AppUtil.showToast("提交失败")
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
     * Orders with isMulti 0 open the single first-check screen. Any other value, including null,
     * opens the multi first-check screen. Both receive the same order argument.
     */
    private fun navigateFirstCheckFragment() {
        val bundle = Bundle()
        bundle.putSerializable("CHECK_ORDER_VO", checkOrderVO)
        if (checkOrderVO?.isMulti == 0) {
            Navigation.findNavController(
                requireActivity(),
                R.id.check_order_navigation
            ).navigate(R.id.action_completeCheckFragment_to_singleFirstCheckFragment, bundle)
        } else {
            Navigation.findNavController(
                requireActivity(),
                R.id.check_order_navigation
            ).navigate(R.id.action_completeCheckFragment_to_multiFirstCheckFragment, bundle)
        }
    }

    /**
     * The second-check screen is the same for single and multi orders.
     */
    private fun navigateSecondCheckFragment() {
        val bundle = Bundle()
        bundle.putSerializable("CHECK_ORDER_VO", checkOrderVO)
        Navigation.findNavController(
            requireActivity(),
            R.id.check_order_navigation
        ).navigate(R.id.action_completeCheckFragment_to_secondCheckFragment, bundle)
    }


    /**
     * Both lifecycle hooks are left empty; setup happens in afterViewCreated.
     */
    override fun afterCreateView(bundle: Bundle?) {
    }

    override fun afterDestroyView() {
    }
}
