/*
 * Lets the user pick items to distribute to a receiving shop and hands the new picks back to the
 * page that opened it. On view creation it reads the already-selected item IDs and the receiver
 * shop from the activity intent, then runs a two-step load: a paged item query filtered by search
 * text and categories, then a supply query that fills in each item's distribute price and cost
 * before the list reaches the adapter. Search text changes are debounced, category changes arrive
 * over LiveDataBus, and confirm posts the adapter's new selection to a bus channel chosen by
 * enterPage.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.ktExtension.isValid
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.rxbus.LiveDataBus
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.pda.activity.CategorySelectActivity
import com.braberia.hdplus.pda.pda.adapter.ScItemAdapter
import com.braberia.hdplus.pda.pda.bean.CategorySelectBean
import com.braberia.hdplus.pda.pda.bean.ScItemSelectBean
import com.braberia.hdplus.pda.pda.bean.req.ScItemReq
import com.braberia.hdplus.pda.pda.bean.res.ShopVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.enums.ManageTypeEnum
import com.braberia.hdplus.pda.pda.enums.PageEnum
import com.braberia.hdplus.pda.pda.enums.SupplyBizTypeEnum
import com.braberia.hdplus.pda.R

class ScItemSelectFragment : BaseFragment(), View.OnClickListener {

    private var categoryTv: TextView? = null
    private var searchEt: EditText? = null
    private var scItemRv: RecyclerView? = null
    private var scItemCountTv: TextView? = null
    /**
     * Time of the latest search-box edit, compared against searchTimeGap in handleSearch to
     * debounce typing.
     */
    private var lastSearchTime: Long = 0
    private val searchTimeGap = 800L
    var scItemAdapter: ScItemAdapter? = null
    var receiverShopVO: ShopVO? = null
    /**
     * IDs chosen before this screen opened, taken from the intent; they count toward the total
     * shown but are kept apart from the adapter's newSelectScItemSet.
     */
    private var alreadySelectScItemIdSet: Set<String>? = null// 已选的商品
    /**
     * Mutable list that is cleared and refilled from the bus, and passed by reference into each
     * query request.
     */
    private val categoryIdSet = ArrayList<String>()// 已选的分类

    override fun getContentView(): Int {
        return R.layout.sc_item_select_fragment_layout
    }

    override fun afterCreateView(bundle: Bundle?) {

    }

    /**
     * Order matters: initData must run before initView so the adapter receives
     * alreadySelectScItemIdSet, and initView must run before refreshData because the query reads
     * searchEt.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initData()
        initView(view)
        initBus()
        bindListener(view)
        refreshData()
    }

    private fun initData() {
        alreadySelectScItemIdSet = (activity?.intent?.extras?.getSerializable("SC_ITEM_SELECT_BEAN") as ScItemSelectBean?)?.alreadySelectScItemIdSet
        receiverShopVO = activity?.intent?.extras?.getSerializable("SHOP_VO") as ShopVO?
    }

    private fun initView(view: View) {
        categoryTv = view.findViewById(R.id.category_tv)
        searchEt = view.findViewById(R.id.search_et)
        searchEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit restamps lastSearchTime and schedules its own check; only the check whose
            // edit was the last one still sees a full gap and refreshes.
            override fun afterTextChanged(s: Editable?) {
                lastSearchTime = System.currentTimeMillis()
                AppStatics.runOnMainThreadDelay({
                    handleSearch()
                }, searchTimeGap)
            }
        })
        scItemRv = view.findViewById(R.id.sc_item_rv)
        scItemRv?.layoutManager = LinearLayoutManager(context)
        scItemAdapter = ScItemAdapter()
        scItemRv?.adapter = scItemAdapter
        scItemAdapter?.setAlreadySelectScItemIdSet(alreadySelectScItemIdSet)
        scItemAdapter?.setListener {
            refreshScItemCount()
        }
        scItemCountTv = view.findViewById(R.id.sc_item_count_tv)
    }

    private fun refreshScItemCount() {
        // Total is old plus new selections, for example 3 already selected and 2 picked here shows
        // 已选5个商品.
        scItemCountTv?.text = "已选${(alreadySelectScItemIdSet?.size ?: 0) + (scItemAdapter?.newSelectScItemSet?.size ?: 0)}个商品"
    }

    private fun handleSearch() {
        // Worked case: edits at 0 ms and 500 ms schedule checks at 800 ms and 1300 ms; the first
        // sees 300 ms elapsed and skips, the second sees 800 ms and reloads once.
        if (System.currentTimeMillis() - lastSearchTime >= searchTimeGap) {
            refreshData()
        }
    }

    private fun initBus() {
        LiveDataBus.get().with("PAGE_SC_ITEM_SELECT_ACTION_CATEGORY_SELECT_FINISH", CategorySelectBean::class.java)
                .observe(this, Observer {
                    // Replaces rather than merges the category filter; a null categoryIdSet in the
                    // event leaves it empty.
                    categoryIdSet.clear()
                    it.categoryIdSet?.let { it1 -> categoryIdSet.addAll(it1) }
                    // Label is updated before the reload so it reflects the filter the new query
                    // uses.
                    refreshCategoryCount()
                    refreshData()
                })
    }

    private fun refreshCategoryCount() {
        // When categoryIdSet fails isValid the label reads 全部分类, otherwise it shows the category
        // count.
        if (categoryIdSet.isValid()) {
            categoryTv?.text = "${categoryIdSet.size}个分类"
        } else {
            categoryTv?.text = "全部分类"
        }
    }

    private fun bindListener(view: View) {
        view.findViewById<View>(R.id.back_ifv).setOnClickListener(this)
        view.findViewById<View>(R.id.category_tv).setOnClickListener(this)
        view.findViewById<View>(R.id.clear_tv).setOnClickListener(this)
        view.findViewById<View>(R.id.confirm_tv).setOnClickListener(this)
        // A scanned value is written into the search box, which fires the TextWatcher, so scans go
        // through the same debounced search as typing; the cursor is moved to the end.
        setOnScanValue {
            if (it.isValid()) {
                searchEt?.setText(it)
                searchEt?.setSelection(it.length)
            }
        }
    }

    override fun onClick(v: View?) {
        // Rapid repeat taps are dropped before any action runs.
        if (FastClickUtils.isFastClick()) {
            return
        }
        when (v?.id) {
            R.id.back_ifv -> {
                if (activity != null && !activity!!.isFinishing) {
                    activity?.finish()
                }
            }
            R.id.category_tv -> {
                gotoCategorySelectActivity()
            }
            R.id.clear_tv -> {
                // Clears only the picks made on this screen; alreadySelectScItemIdSet is
                // untouched.
                scItemAdapter?.newSelectScItemSet?.clear()
                scItemAdapter?.notifyDataSetChanged()
            }
            R.id.confirm_tv -> {
                if (activity != null && !activity!!.isFinishing) {
                    activity?.finish()
                    //关闭界面，并返回数据对象
                    val bean = ScItemSelectBean()
                    bean.newSelectScItemSet = scItemAdapter?.newSelectScItemSet
                    // The result channel depends on enterPage; for any other value no result is
                    // posted.
                    when (enterPage) {
                        PageEnum.DISTRIBUTION_BY_SHOP_DETAIL_LIST.value -> {
                            LiveDataBus.get().with("PAGE_DISTRIBUTION_BY_SHOP_DETAIL_LIST_ACTION_ADD_SC_ITEM")
                                    .postValue(bean)
                        }
                        PageEnum.INVENTORY_QUERY_FRAGMENT.value -> {
                            LiveDataBus.get().with("PAGE_INVENTORY_QUERY_FRAGMENT_ACTION_SELECT_SC_ITEM_FINISH")
                                    .postValue(bean)
                        }
                    }
                }
            }
        }
    }

    private fun gotoCategorySelectActivity() {
        val intent = Intent(activity, CategorySelectActivity::class.java)
        val bundle = Bundle()
        // Tells the category screen which page opened it.
        bundle.putInt("ENTER_PAGE", PageEnum.SC_ITEM_SELECT.value)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun afterDestroyView() {

    }

    private fun refreshData() {
        showLoading()
        val req = ScItemReq.QueryReq()
        req.search = searchEt?.text.toString()//搜素中填写的检索内容
        req.supplyType = SupplyBizTypeEnum.DISTRIBUTE.value
        // forUnitList is always 1, so items are queried for the 对单列表 use.
        req.forUnitList = 1// 商品是否用于“对单列表”，固定填1
        req.manageTypeSet = setOf(ManageTypeEnum.NORMAL.value,//普通件
                ManageTypeEnum.KOUWEI.value,//口味菜
                ManageTypeEnum.GRADING.value,//分档菜
                ManageTypeEnum.MATERIAL.value)//原物料
        req.goodsStatus = 1
        req.categoryIdSet = categoryIdSet
        req.pure = false
        // Only the first page of 30 items is requested; there is no further paging here.
        req.pageNum = 0
        req.pageSize = 30
        NetWork.queryScItemPagedByItem(req) {
            this.onSuccess {
                // With no list, loading is hidden at once; otherwise it stays visible until the
                // supply request finishes.
                if (it?.data?.dataList == null) hideLoading()
                it?.data?.dataList?.let { dataList ->
                    // 查询这些商品的供货信息
                    val req2 = ScItemReq.SupplyQueryReq()
                    // The supply query covers exactly the IDs just returned, as strings.
                    req2.scItemIdSet = dataList.map { item ->
                        item.scItemId.toString()
                    }.toSet()
                    // Sender tenant comes from the current shop in AppStatics, receiver tenant
                    // from the intent's ShopVO.
                    req2.tenantIdSet = setOf(AppStatics.sShopVO?.tenantId.toString())
                    req2.otherTenantIdSet = setOf(receiverShopVO?.tenantId.toString())
                    req2.supplyType = SupplyBizTypeEnum.DISTRIBUTE.value
                    NetWork.getTargetSupplyScItemInfo(req2) {
                        this.onSuccess {
                            val list = it?.data
                            // Each item is matched to supply data by scItemId; an item with no
                            // match gets null price and cost, overwriting any previous values.
                            dataList.forEach { scItemVO ->
                                val supply = list?.firstOrNull { item ->
                                    item.scItemId == scItemVO.scItemId
                                }
                                scItemVO.distributePrice = supply?.distributePrice
                                scItemVO.cost = supply?.cost
                            }
                            // The adapter receives the list only after supply data succeeds, so if
                            // the second request fails the previous list stays on screen.
                            scItemAdapter?.setData(dataList)
                            hideLoading()
                        }
                        this.onFail {
                            AppUtil.showToast(it?.message)
                            hideLoading()
                        }
                        this.onError { _, _ ->
                            AppUtil.showNetWorkErrorToast()
                            hideLoading()
                        }
                    }
                }
            }
            // Failure of the first query hides loading without touching the current list.
            this.onFail {
                AppUtil.showToast(it?.message)
                hideLoading()
            }
            this.onError { _, _ ->
                AppUtil.showNetWorkErrorToast()
                hideLoading()
            }
        }
    }

}
