/*
 * Shows and edits the pre-pick order detail rows headed for one receiving shop, and saves them or
 * turns the chosen rows into an out-stock order. The full row list lives in
 * prePickOrderDetailVOList, and the adapter only ever gets the subset built by getFilteredData
 * from the status filter, category set and search text. Bus events from the category picker,
 * detail editor and item picker change that state and redraw the list. Scans, saves, stock-out and
 * item lookups go through NetWork, with this fragment handed to separate callback classes that
 * call back into its public members.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.promeg.pinyinhelper.Pinyin
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.ktExtension.isNotValid
import com.braberia.hdplus.pda.common.ktExtension.isValid
import com.braberia.hdplus.pda.common.ktExtension.mul
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.rxbus.LiveDataBus
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.CLog
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.pda.activity.CategorySelectActivity
import com.braberia.hdplus.pda.pda.activity.ScItemSelectActivity
import com.braberia.hdplus.pda.pda.adapter.PrePickOrderDetailByScItemAdapter
import com.braberia.hdplus.pda.pda.bean.CategorySelectBean
import com.braberia.hdplus.pda.pda.bean.ScItemSelectBean
import com.braberia.hdplus.pda.pda.bean.req.ItemPackageDetailReq
import com.braberia.hdplus.pda.pda.bean.req.PrePickOrderDetailReq
import com.braberia.hdplus.pda.pda.bean.req.ScItemReq
import com.braberia.hdplus.pda.pda.bean.res.PrePickOrderDetailForShopVO
import com.braberia.hdplus.pda.pda.bean.res.PrePickOrderDetailVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.dialog.PrePickOrderStatusFilterDialog
import com.braberia.hdplus.pda.pda.enums.PageEnum
import com.braberia.hdplus.pda.pda.enums.PrePickOrderDetailStatusEnum
import com.braberia.hdplus.pda.pda.enums.PrePickStatusEnum
import com.braberia.hdplus.pda.pda.enums.SupplyBizTypeEnum

    /**
     * 按机构分拨明细列表页
     */
class DistributionByShopDetailListFragment : BaseFragment(), View.OnClickListener {

    /**
     * Header data for the receiving shop, read from the activity extras in initData; its
     * detailIdSet drives the first query and its shop tenant id picks the shop passed to the item
     * picker.
     */
    var prePickOrderDetailForShopVO: PrePickOrderDetailForShopVO? = null
    private var tenantNameTv: TextView? = null
    private var orderDetailRv: RecyclerView? = null
    /**
     * Every row of the page, including locally added ones, and the source for saving. The adapter
     * holds only the filtered subset, so edits must land on these objects, not on copies.
     */
    var prePickOrderDetailVOList = ArrayList<PrePickOrderDetailVO>()
    private var categoryTv: TextView? = null
    /**
     * Category ids picked on the category page; an empty list means no category filter, so all
     * categories are shown.
     */
    private var categoryIdSet = ArrayList<String>()
    private var searchEt: EditText? = null
    /**
     * Status filter value compared in getFilteredData; it starts at ALL and changes only through
     * the filter dialog.
     */
    private var currentState: Int = PrePickOrderDetailStatusEnum.ALL.value
    var addScItemTv: TextView? = null

    var detailAdapter: PrePickOrderDetailByScItemAdapter? = null

    override fun getContentView(): Int {
        return R.layout.distribution_by_shop_detail_list_fragment_layout
    }

    /**
     * initData runs first because initView builds the shop header from
     * prePickOrderDetailForShopVO. refreshData runs last, so the adapter and listeners already
     * exist when the query is sent.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initData()
        initView(view)
        bindListener(view)
        initBus()

        refreshData()
    }

    /**
     * The three observers are tied to this fragment's lifecycle through observe(this), so events
     * only arrive while it is active.
     */
    private fun initBus() {
        // 分类选择完毕
        LiveDataBus.get().with(
            "PAGE_DISTRIBUTION_BY_SHOP_DETAIL_LIST_ACTION_CATEGORY_SELECT_FINISH",
            CategorySelectBean::class.java
        ).observe(this) {
            initBusCategorySelect(it)
        }
        // 更新detail
        LiveDataBus.get().with(
            "PAGE_DISTRIBUTION_BY_SHOP_DETAIL_LIST_ACTION_UPDATE_DETAIL",
            PrePickOrderDetailVO::class.java
        ).observe(this) {
            initBusUpdateDetail(it)
        }
        // 添加商品
        LiveDataBus.get().with(
            "PAGE_DISTRIBUTION_BY_SHOP_DETAIL_LIST_ACTION_ADD_SC_ITEM",
            ScItemSelectBean::class.java
        ).observe(this) {
            initBusAddScItem(it)
        }
    }

    private fun initBusCategorySelect(bean: CategorySelectBean) {
        // The picked set replaces the old one instead of merging with it; a null set clears the
        // filter.
        categoryIdSet.clear()
        bean.categoryIdSet?.let {
            categoryIdSet.addAll(it)
        }
        // The label and the list are refreshed together so the count always matches the ids used
        // by the filter.
        refreshCategoryCount()
        detailAdapter?.setData(getFilteredData())
    }

    private fun initBusUpdateDetail(vo: PrePickOrderDetailVO) {
        // Rows that have a detailId are matched on it, and rows without one on scItemId. When
        // nothing matches, the event is ignored.
        val target = prePickOrderDetailVOList.firstOrNull {
            if (it.detailId != null) {
                it.detailId == vo.detailId
            } else {
                it.scItemId == vo.scItemId
            }
        } ?: return
        // Only the quantity, second-unit, batch, weight and cost fields are copied. The row object
        // is updated in place, so the same object in the adapter's filtered list changes too.
        target.apply {
            actualNum = vo.actualNum
            num2 = vo.num2
            measureType2 = vo.measureType2
            measureUnitId2 = vo.measureUnitId2
            transferVal2 = vo.transferVal2
            measureUnitName2 = vo.measureUnitName2
            inventoryBatchId = vo.inventoryBatchId
            inventoryBatchCode = vo.inventoryBatchCode
            tareNum = vo.tareNum
            grossNum = vo.grossNum
            cost = vo.cost
        }
        // The list is redrawn but not filtered again, so a row whose num2 now breaks the status
        // filter stays visible until the next filter change.
        detailAdapter?.notifyDataSetChanged()
    }

    private fun initBusAddScItem(bean: ScItemSelectBean?) {
        showLoading()
        val req = ScItemReq.SupplyQueryReq()
        // Null when no selection came back; each scItemId is sent as a string.
        req.scItemIdSet = bean?.newSelectScItemSet?.map { it.scItemId.toString() }?.toSet()
        req.tenantIdSet = setOf(AppStatics.sShopVO?.tenantId.toString())
        // Every existing row must have a receiverId, because checkNotNull throws
        // IllegalStateException on a null one. With no rows yet, the set is empty.
        req.otherTenantIdSet =
            prePickOrderDetailVOList.map { checkNotNull(it.receiverId) }.toSet()
        req.supplyType = SupplyBizTypeEnum.DISTRIBUTE.value
        // The new selection, or an empty set, goes to the callback so it can pair the supply info
        // returned with the items that were picked.
        NetWork.getTargetSupplyScItemInfo(req, TargetSupplyScItemCallback(this, bean?.newSelectScItemSet ?: HashSet()))
    }

    private fun refreshCategoryCount() {
        if (categoryIdSet.isValid()) {
            // For example, three picked ids show "3个分类".
            categoryTv?.text = "${categoryIdSet.size}个分类"
        } else {
            categoryTv?.text = "全部分类"
        }
    }

    private fun initView(view: View) {
        orderDetailRv = view.findViewById(R.id.order_detail_rv)
        orderDetailRv?.layoutManager = LinearLayoutManager(context)
        detailAdapter = PrePickOrderDetailByScItemAdapter()
        orderDetailRv?.adapter = detailAdapter
        // Tapping a row first loads that item's unit list and only then opens the detail page,
        // through the callbacks in gotoDistributionByScItemDetailActivity.
        detailAdapter?.setListener {
            gotoDistributionByScItemDetailActivity(it)
        }

        tenantNameTv = view.findViewById(R.id.tenant_name_tv)
        tenantNameTv?.apply {
            // A null shop VO makes the string templates print "null" for code and name.
            text = "【" +
                    prePickOrderDetailForShopVO?.shopCode +
                    "】" +
                    prePickOrderDetailForShopVO?.shopName
        }

        categoryTv = view.findViewById(R.id.category_tv)
        searchEt = view.findViewById(R.id.search_et)
        addScItemTv = view.findViewById(R.id.add_sc_item_tv)

        searchEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit, including clearing the text, rebuilds the visible list from the full row
            // list.
            override fun afterTextChanged(s: Editable?) {
                detailAdapter?.setData(getFilteredData())
            }
        })
    }

    private fun gotoDistributionByScItemDetailActivity(vo: PrePickOrderDetailVO) {
        showLoading()
        val req = ScItemReq.QueryReq()
        // forUnitList = 1 asks for the item's unit list along with the item info. Only the tapped
        // row's scItemId is queried.
        req.forUnitList = 1
        req.supplyType = SupplyBizTypeEnum.DISTRIBUTE.value
        req.scItemIdSet = setOf(vo.scItemId.toString())
        NetWork.queryScItemListWithInfo(req) {
            onSuccess(GotoScItemDetailSuccessCallback(this@DistributionByShopDetailListFragment, vo))
            onFail(GotoScItemDetailFailCallback(this@DistributionByShopDetailListFragment))
            onError(GotoScItemDetailErrorCallback(this@DistributionByShopDetailListFragment))
        }
    }

    override fun onClick(v: View?) {
        // Rapid repeated taps are dropped before any branch runs, so save or stock-out cannot be
        // sent twice by a double tap.
        if (FastClickUtils.isFastClick()) return
        when (v?.id) {
            R.id.back_ifv -> {
                CLog.e("按机构分拨明细页 点击返回")
                getActivity()?.apply {
                    if (!isFinishing) {
                        finish()
                    }
                }
            }

            R.id.category_tv -> {
                CLog.e("按机构分拨明细页 点击分类")
                gotoCategorySelectActivity()
            }

            R.id.filter_ifv -> {
                CLog.e("按机构分拨明细页 点击筛选")
                context?.let {
                    // The dialog opens with the current state selected. Choosing a state replaces
                    // currentState and filters again.
                    PrePickOrderStatusFilterDialog(it, currentState) { state ->
                        currentState = state
                        detailAdapter?.setData(getFilteredData())
                    }.show()
                }
            }

            R.id.add_sc_item_tv -> {
                CLog.e("按机构分拨明细页 点击添加商品")
                gotoScItemSelectActivity()
            }

            R.id.save_tv -> {
                CLog.e("按机构分拨明细页 点击保存")
                doUpdate(false)
            }

            R.id.stock_out_tv -> {
                CLog.e("按机构分拨明细页 点击出库")
                // Only chosen rows among those now shown are checked, so chosen rows hidden by a
                // filter are left out.
                val selectList = detailAdapter?.data?.filter {
                    it.isChosen
                }
                if (selectList.isNotValid()) {
                    AppUtil.showToast("请选择出库的明细")
                    return
                }
                detailAdapter?.data?.filter {
                    it.isChosen
                }?.forEach {
                    // Validation stops at the first chosen row without a second-unit quantity and
                    // names that item. No save is sent.
                    if (it.num2.isNotValid()) {
                        AppUtil.showToast(it.scItemName + "实分数量未填")
                        return
                    }
                }
                // Stock-out still saves every row first; the same save callback is told to go on
                // to stock-out.
                doUpdate(true)
            }
        }
    }

    private fun gotoScItemSelectActivity() {
        val intent = Intent(getActivity(), ScItemSelectActivity::class.java)
        val bundle = Bundle()
        // The shop whose tenant matches this page's receiving shop; putSerializable stores null
        // when none is found.
        bundle.putSerializable(
            "SHOP_VO",
            AppStatics.sShopVOList?.find {
                it.tenantId == prePickOrderDetailForShopVO?.shopTenantId
            }
        )
        val bean = ScItemSelectBean()
        // Items already on the page are passed so the picker knows about them. The new picks come
        // back on the ADD_SC_ITEM bus key.
        bean.alreadySelectScItemIdSet = prePickOrderDetailVOList.map { it.scItemId.toString() }.toSet()
        bundle.putSerializable("SC_ITEM_SELECT_BEAN", bean)
        // ENTER_PAGE tells the picker which page started it.
        bundle.putInt("ENTER_PAGE", PageEnum.DISTRIBUTION_BY_SHOP_DETAIL_LIST.value)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun gotoCategorySelectActivity() {
        val intent = Intent(getActivity(), CategorySelectActivity::class.java)
        val bundle = Bundle()
        // The picked categories come back on the CATEGORY_SELECT_FINISH bus key handled in
        // initBusCategorySelect.
        bundle.putInt("ENTER_PAGE", PageEnum.DISTRIBUTION_BY_SHOP_DETAIL_LIST.value)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun bindListener(view: View) {
        view.findViewById<View>(R.id.back_ifv).setOnClickListener(this)
        view.findViewById<View>(R.id.category_tv).setOnClickListener(this)
        view.findViewById<View>(R.id.filter_ifv).setOnClickListener(this)
        view.findViewById<View>(R.id.add_sc_item_tv).setOnClickListener(this)
        view.findViewById<View>(R.id.save_tv).setOnClickListener(this)
        view.findViewById<View>(R.id.stock_out_tv).setOnClickListener(this)
        // Each scanned value is treated as a package code and looked up through
        // queryItemPackageDetailPaged.
        setOnScanValue {
            queryItemPackageDetailPaged(it)
        }
    }

    private fun queryItemPackageDetailPaged(packageCode: String) {
        showLoading()
        val req = ItemPackageDetailReq.QueryReq()
        req.packageCode = packageCode
        NetWork.queryItemPackageDetailPaged(req) {
            onSuccess(ItemPackageDetailPagedSuccess(this@DistributionByShopDetailListFragment))
            onFail(ItemPackageDetailPagedFail(this@DistributionByShopDetailListFragment))
            onError(ItemPackageDetailPagedError(this@DistributionByShopDetailListFragment))
        }
    }

    private fun initData() {
        // The extra must be present. A missing extra gives null, and the non-null cast then
        // throws.
        prePickOrderDetailForShopVO =
            getActivity()?.intent?.extras?.getSerializable("PRE_PICK_ORDER_DETAIL_FOR_SHOP_VO") as PrePickOrderDetailForShopVO
    }

    private fun refreshData() {
        val req = PrePickOrderDetailReq.QueryReq()
        // A null detailIdSet is passed through as it is.
        req.detailIdSet = prePickOrderDetailForShopVO?.detailIdSet
        NetWork.queryPrePickOrderDetailList(req) {
            onSuccess(PrePickOrderRefreshHandler(this@DistributionByShopDetailListFragment))
            onFail(RefreshErrorToastHandler())
            onError(RefreshNetworkErrorHandler())
        }
    }

    override fun afterCreateView(bundle: Bundle?) {

    }

    override fun afterDestroyView() {
    }

    /**
     * 过滤显示数据
     */
    fun getFilteredData(): List<PrePickOrderDetailVO> {
        // Three filters run in turn: status, then category, then keyword. A row shows only if it
        // passes all three.
        return prePickOrderDetailVOList.filter {
            when (currentState) {
                PrePickOrderDetailStatusEnum.ALL.value -> {
                    true
                }

                PrePickOrderDetailStatusEnum.UPDATED.value -> {
                    it.num2.isValid()
                }

                PrePickOrderDetailStatusEnum.NOT_UPDATE.value -> {
                    it.num2.isNotValid()
                }

                else -> {
                    // An unknown status value hides every row.
                    false
                }
            }
        }.filter {
            // A row passes when its categoryId equals any picked id; with no ids picked, every row
            // passes.
            if (categoryIdSet.isValid()) {
                categoryIdSet.any { id ->
                    id == it.categoryId
                }
            } else {
                true
            }
        }.filter {
            // An empty search text lets every row through.
            val ifKeywordIsNotValid: Boolean =
                searchEt?.text?.toString().isNotValid()
            if (ifKeywordIsNotValid) true
            else {
                val value =
                    searchEt?.text?.toString()?.lowercase().orEmpty()

                // Case-insensitive substring search in the PLU code, barcode and item code; null
                // codes never match.
                val ifInSc = listOf(it.pluCode, it.barCode, it.scItemCode).any { value2 ->
                    value2?.lowercase()?.contains(value) == true
                }
                // The name is reduced to pinyin initials before matching. For 苹果, typing pg
                // matches because the initials are lowercased.
                val ifInScName =
                    convertToPinyin(it.scItemName.orEmpty()).lowercase().contains(value)

                ifInSc || ifInScName
            }
        }
    }

    /**
     * 汉字转为拼音首字母，其它字符原样保留
     */
    private fun convertToPinyin(input: String): String {
        val result = StringBuilder()
        for (char in input) {
            // Each Chinese character adds only the first letter of its pinyin; a character with no
            // pinyin adds nothing. Other characters are kept unchanged.
            if (Pinyin.isChinese(char)) {
                val pinyin = Pinyin.toPinyin(char)
                if (!pinyin.isNullOrEmpty()) {
                    result.append(pinyin[0])
                }
            } else {
                result.append(char)
            }
        }
        return result.toString()
    }

    private fun doUpdate(ifStockOut: Boolean) {
        showLoading()
        val req = PrePickOrderDetailReq.ListReq()
        req.updateReqList =
            prePickOrderDetailVOList.filter {
                !it.isAddDetailVO
            }.filter {
                it.actualNum.isValid()
            }.map {
                PrePickOrderDetailReq().apply {
                    detailId = it.detailId
                    orderId = it.orderId
                    scItemId = it.scItemId
                    shopTenantId = it.receiverId
                    actualNum = it.actualNum
                    tareNum = it.tareNum
                    grossNum = it.grossNum
                    // Only rule 2 takes distributePrice; rule 1, any other value, and missing
                    // settings all use the row's own cost.
                    cost = if (1 == AppStatics.sCompanySettingsVO?.prePickStockOutDistributeRule) {
                        it.cost
                    } else if (2 == AppStatics.sCompanySettingsVO?.prePickStockOutDistributeRule) {
                        it.distributePrice
                    } else {
                        it.cost
                    }
                    // actualAmount is computed from the cost the rule above wrote into the request.
                    actualAmount = mul(actualNum, cost)

                    multiMeasureUnitId = it.measureUnitId2
                    multiMeasureType = it.measureType2
                    multiTransferVal = it.transferVal2
                    // The second-unit fields are sent as the multi-unit fields, along with the
                    // main-unit quantity.
                    multiNum = it.num2
                    inventoryBatchId = it.inventoryBatchId
                    inventoryBatchCode = it.inventoryBatchCode
                }
            }
        req.addReqList =
            prePickOrderDetailVOList.filter {
                it.isAddDetailVO
            }.map {
                PrePickOrderDetailReq().apply {
                    scItemId = it.scItemId
                    shopTenantId = it.receiverId
                    // For added rows the plan equals the actual: planNum copies actualNum, and
                    // planAmount copies the computed actualAmount.
                    planNum = it.actualNum
                    actualNum = it.actualNum
                    tareNum = it.tareNum
                    grossNum = it.grossNum
                    cost = if (1 == AppStatics.sCompanySettingsVO?.prePickStockOutDistributeRule) {
                        it.cost
                    } else if (2 == AppStatics.sCompanySettingsVO?.prePickStockOutDistributeRule) {
                        it.distributePrice
                    } else {
                        it.cost
                    }
                    actualAmount = mul(actualNum, cost)
                    planAmount = actualAmount

                    multiMeasureUnitId = it.measureUnitId2
                    multiMeasureType = it.measureType2
                    multiTransferVal = it.transferVal2
                    multiNum = it.num2

                    // The sender is the current shop's tenant, and added rows are created already
                    // in AUDITED status.
                    senderId = AppStatics.sShopVO?.tenantId
                    status = PrePickStatusEnum.AUDITED.value

                    inventoryBatchId = it.inventoryBatchId
                    inventoryBatchCode = it.inventoryBatchCode
                }
            }
        // Stock-out starts only from onSuccess, so the out-stock order is built after the edited
        // quantities have been saved and the added rows have their detailIds.
        NetWork.updatePrePickOrderDetailListForActual(req, DoUpdateObserverInit(ifStockOut, this))
    }

    /**
     * 根据detail id集合 更新列表
     */
    fun updateDetailId(detailIdSet: Set<Long>) {
        // Loads fresh rows for the given ids; how they merge into the page is up to the handlers
        // passed below.
        val req = PrePickOrderDetailReq.QueryReq()
        req.detailIdSet = detailIdSet
        NetWork.queryPrePickOrderDetailList(req) {
            onSuccess(UpdateDetailIdSuccessHandler(this@DistributionByShopDetailListFragment))
            onFail(UpdateDetailIdErrorHandler(this@DistributionByShopDetailListFragment))
            onError(UpdateDetailIdNetworkErrorHandler(this@DistributionByShopDetailListFragment))
        }
    }

    /**
     * 选中的明细生成出库单
     */
    fun createOutStockOrderByPrePickOrderDetailList() {
        val req = PrePickOrderDetailReq.ListReq()
        // Ids come from chosen rows among those now shown, each turned into a string.
        req.detailIdSet =
            detailAdapter
                ?.data
                ?.filter {
                    it.isChosen
                }
                ?.map {
                    it.detailId.toString()
                }?.toSet()

        NetWork.createOutStockOrderByPrePickOrderDetailList(req) {
            onSuccess(CreateOutStockOrderSuccessCallback(this@DistributionByShopDetailListFragment))
            onFail(CreateOutStockOrderFailCallback(this@DistributionByShopDetailListFragment))
            onError(CreateOutStockOrderErrorCallback(this@DistributionByShopDetailListFragment))
        }
    }

}
