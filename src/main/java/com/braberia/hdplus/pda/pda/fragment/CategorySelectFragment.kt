/*
 * Loads a category tree from the network and shows it in a list where the user can expand nodes
 * and tick categories. On confirm, it posts the selected leaf category ids to a LiveDataBus
 * channel chosen by enterPage, then finishes the host activity. categoryList holds the root nodes
 * and is the state that the adapter callbacks read after each expand or choose click. From it they
 * rebuild the adapter data and recompute the selected count. A failed or erroring load also closes
 * the activity.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.rxbus.LiveDataBus
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.CLog
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.pda.adapter.CategoryAdapter
import com.braberia.hdplus.pda.pda.bean.CategorySelectBean
import com.braberia.hdplus.pda.pda.bean.res.CategoryTreeVO
import com.braberia.hdplus.pda.pda.enums.PageEnum

class CategorySelectFragment : BaseFragment(), View.OnClickListener {

    private var categoryCountTv: TextView? = null
    private var categoryRv: RecyclerView? = null
    var categoryAdapter: CategoryAdapter? = null

    /**
     * Root nodes of the tree; refreshData appends to it without clearing.
     */
    var categoryList = arrayListOf<CategoryTreeVO>()

    override fun afterCreateView(bundle: Bundle?) {

    }

    /**
     * initView must run before refreshData, because the success callback fills the adapter that
     * initView creates.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        bindListener(view)
        refreshData()
    }

    override fun afterDestroyView() {

    }

    private fun bindListener(view: View) {
        view.findViewById<View>(R.id.back_ifv).setOnClickListener(this)
        view.findViewById<View>(R.id.confirm_tv).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Taps that FastClickUtils reports as too quick are dropped, so a rapid double tap on
        // confirm does not post the result twice.
        if (FastClickUtils.isFastClick())
            return

        when (v?.id) {
            R.id.back_ifv -> {
                //点击返回
                CLog.e("选择分类 点击返回")
                // The null check on activity comes first because requireActivity throws when the
                // fragment is not attached.
                if (activity != null && !requireActivity().isFinishing) {
                    requireActivity().finish()
                }
            }

            R.id.confirm_tv -> {
                //点击确定
                CLog.e("选择分类 点击确定")
                val categorySelectBean = CategorySelectBean()

                // Only leaf categories that AppUtil reports as selected are sent. The ids become
                // strings and toSet drops repeats, so leaves with ids 3, 7, 3 give {"3", "7"}.
                val categoryIdSet = AppUtil.getAllLeafSelectCategory(categoryList).map {
                    it.categoryId.toString()
                }.toSet()
                categorySelectBean.categoryIdSet = categoryIdSet

                // enterPage decides which page's channel receives the result. If enterPage matches
                // none of the five values, nothing is posted, but the activity still finishes
                // below.
                if (enterPage == PageEnum.DISTRIBUTION_BY_SHOP_DETAIL_LIST.value) {
                    LiveDataBus.get().with("PAGE_DISTRIBUTION_BY_SHOP_DETAIL_LIST_ACTION_CATEGORY_SELECT_FINISH").postValue(categorySelectBean)
                } else if (enterPage == PageEnum.SC_ITEM_SELECT.value) {
                    LiveDataBus.get().with("PAGE_SC_ITEM_SELECT_ACTION_CATEGORY_SELECT_FINISH").postValue(categorySelectBean)
                } else if (enterPage == PageEnum.DISTRIBUTION_BY_SC_ITEM.value) {
                    LiveDataBus.get().with("PAGE_DISTRIBUTION_BY_SC_ITEM_ACTION_CATEGORY_SELECT_FINISH").postValue(categorySelectBean)
                } else if (enterPage == PageEnum.PURCHASE_STOCK_IN_SC_ITEM_SELECT.value) {
                    LiveDataBus.get().with("PAGE_PURCHASE_STOCK_IN_SC_ITEM_SELECT_ACTION_CATEGORY_SELECT_FINISH").postValue(categorySelectBean)
                } else if (enterPage == PageEnum.INVENTORY_QUERY_FRAGMENT.value) {
                    LiveDataBus.get().with("PAGE_INVENTORY_QUERY_FRAGMENT_ACTION_CATEGORY_SELECT_FINISH").postValue(categorySelectBean)
                }

                if (activity != null && !requireActivity().isFinishing) {
                    requireActivity().finish()
                }
            }
        }
    }

    private fun initView(view: View) {
        categoryCountTv = view.findViewById(R.id.category_count_tv)
        categoryRv = view.findViewById(R.id.category_rv)
        categoryRv?.layoutManager = LinearLayoutManager(context)
        categoryAdapter = CategoryAdapter()
        categoryRv?.adapter = categoryAdapter

        // When a node is expanded, AppUtil collapses each of its children, and the adapter data is
        // then rebuilt from categoryList so the rows reflect the new state.
        categoryAdapter?.setExpandClickListener {
            it.children?.forEach { child ->
                AppUtil.collapseCategory(child)
            }
            categoryAdapter?.setData(AppUtil.convertGoodsCategoryList2UIBeanList(categoryList))
        }
        // After a choose click, AppUtil recomputes the click state of every root node before the
        // adapter data is rebuilt from categoryList.
        categoryAdapter?.setChooseClickListener {
            //刷新圈圈点击状态
            categoryList.forEach { node ->
                AppUtil.refreshGoodsCategoryClickState(node)
            }
            categoryAdapter?.setData(AppUtil.convertGoodsCategoryList2UIBeanList(categoryList))
        }
        // Counted over the root nodes, since the adapter's flattened list repeats expanded leaves.
        categoryAdapter?.setClickCountChangeListener {
            // The label is recomputed from categoryList on every count change rather than adjusted
            // incrementally.
            categoryCountTv?.text = "已选${AppUtil.countSelectGoodsCategory(categoryList)}个分类"
        }
    }

    private fun refreshData() {
        NetWork.queryPureTreeCategory {
            onSuccess {
                it?.data?.let { list ->
                    categoryList.addAll(list)
                }
                // The first load hands categoryList to the adapter as is, while later callbacks
                // pass it through convertGoodsCategoryList2UIBeanList.
                categoryAdapter?.setData(categoryList)
            }
            // With no tree to choose from, both a failure and an error end the activity after
            // showing a toast.
            onFail {
                AppUtil.showToast(it?.message)
                if (activity != null && !requireActivity().isFinishing) {
                    requireActivity().finish()
                }
            }
            onError { _, _ ->
                AppUtil.showNetWorkErrorToast()
                if (activity != null && !requireActivity().isFinishing) {
                    requireActivity().finish()
                }
            }
        }
    }

    override fun getContentView(): Int {
        return R.layout.category_select_fragment_layout
    }
}
