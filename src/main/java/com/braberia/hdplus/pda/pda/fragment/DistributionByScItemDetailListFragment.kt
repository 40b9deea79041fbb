/*
 * Shows one item's distribution rows across receiving tenants, lets the user edit, add and filter
 * them, and saves all changes in one request. Setup reads the passed
 * PrePickOrderDetailForScItemVO, then starts two requests together: one loads the rows and the
 * other loads the item's info. The rows fill prePickOrderDetailVOList, which is the full in-memory
 * set, while the adapter only gets the subset that getFilteredData returns for the current status
 * and search text. Row edits happen in DistributionDetailModifyActivity and come back through a
 * LiveDataBus event that patches the matching row in place. Saving splits the list into update and
 * add requests, then closes the page and posts a refresh event.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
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
import com.braberia.hdplus.pda.pda.activity.DistributionDetailModifyActivity
import com.braberia.hdplus.pda.pda.adapter.PrePickOrderDetailAdapter
import com.braberia.hdplus.pda.pda.bean.req.PrePickOrderDetailReq
import com.braberia.hdplus.pda.pda.bean.req.ScItemReq
import com.braberia.hdplus.pda.pda.bean.res.PrePickOrderDetailForScItemVO
import com.braberia.hdplus.pda.pda.bean.res.PrePickOrderDetailVO
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.dialog.PrePickOrderStatusFilterDialog
import com.braberia.hdplus.pda.pda.dialog.TenantSelectDialog
import com.braberia.hdplus.pda.pda.enums.PrePickOrderDetailStatusEnum
import com.braberia.hdplus.pda.pda.enums.PrePickStatusEnum
import com.braberia.hdplus.pda.pda.enums.SupplyBizTypeEnum
import com.braberia.hdplus.pda.pda.enums.TenantTypeEnum
import java.util.Locale

class DistributionByScItemDetailListFragment : BaseFragment(), View.OnClickListener {

    /**
     * 上游传递过来的出货单商品明细入参
     */
    var prePickOrderDetailForScItemVO: PrePickOrderDetailForScItemVO? = null

    /**
     * 商品信息
     */
    var scItemVO: ScItemVO? = null

    /**
     * 商品图片
     */
    private var scItemIv: ImageView? = null

    /**
     * 商品名称
     */
    var scItemNameTv: TextView? = null

    /**
     * 商品编码
     */
    var pluBarcodeTv: TextView? = null

    /**
     * 商品出货单明细
     */
    private var orderDetailRv: RecyclerView? = null

    /**
     * Receives filtered lists through setData; a row click opens the edit screen for that row.
     */
    var detailAdapter: PrePickOrderDetailAdapter? = null
    /**
     * Holds every row: those loaded by refreshData plus those added through the tenant dialog with
     * isAddDetailVO set to true. Filtering never removes anything from this list, so doUpdate also
     * sends rows that the search or status filter currently hides.
     */
    var prePickOrderDetailVOList: ArrayList<PrePickOrderDetailVO> = arrayListOf()

    /**
     * 搜索框
     */
    private var searchEt: EditText? = null

    /**
     * 筛选状态
     */
    private var currentState: Int = PrePickOrderDetailStatusEnum.ALL.value

    override fun getContentView(): Int {
        return R.layout.distribution_by_sc_item_detail_list_fragment_layout
    }

    /**
     * The order matters. initData must run first because both requests read
     * prePickOrderDetailForScItemVO. initView must come before refreshData because getFilteredData
     * reads searchEt and its results go to detailAdapter. refreshData and queryScItemListWithInfo
     * run at the same time, and each calls showLoading and hideLoading on its own.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initData()
        initView(view)
        bindListener(view)
        initBus()
        refreshData()
        queryScItemListWithInfo()
    }

    private fun initBus() {
        // A row with a detailId matches on detailId; a row without one, such as a newly added row,
        // matches on receiverId instead. Example: an added row for tenant 7 has no detailId, so an
        // event carrying receiverId 7 patches it. If no row matches, the event is dropped.
        LiveDataBus.get().with("PAGE_DISTRIBUTION_BY_SC_ITEM_DETAIL_LIST_ACTION_UPDATE_DETAIL",
            PrePickOrderDetailVO::class.java).observe(
            this
        ) { prePickOrderDetailVO ->
            val vo = prePickOrderDetailVOList.firstOrNull {
                (it.detailId != null && it.detailId == prePickOrderDetailVO.detailId) || (it.detailId == null && it.receiverId == prePickOrderDetailVO.receiverId)
            } ?: return@observe
            // Copies only the fields the edit screen changes: the quantities, the second unit, the
            // batch, tare and gross, and cost. Every other field of the row keeps its loaded
            // value.
            vo.actualNum = prePickOrderDetailVO.actualNum
            vo.num2 = prePickOrderDetailVO.num2
            vo.measureType2 = prePickOrderDetailVO.measureType2
            vo.measureUnitId2 = prePickOrderDetailVO.measureUnitId2
            vo.transferVal2 = prePickOrderDetailVO.transferVal2
            vo.measureUnitName2 = prePickOrderDetailVO.measureUnitName2

            vo.inventoryBatchId = prePickOrderDetailVO.inventoryBatchId
            vo.inventoryBatchCode = prePickOrderDetailVO.inventoryBatchCode

            vo.tareNum = prePickOrderDetailVO.tareNum
            vo.grossNum = prePickOrderDetailVO.grossNum
            vo.cost = prePickOrderDetailVO.cost

            // Refreshes without calling getFilteredData, so the status filter is not applied again
            // after an edit.
            detailAdapter?.notifyDataSetChanged()
        }
    }

    override fun afterCreateView(savedInstanceState: Bundle?) {}

    override fun afterDestroyView() {}

    private fun bindListener(container: View) {
        container.findViewById<View>(R.id.back_ifv).setOnClickListener(this)
        container.findViewById<View>(R.id.confirm_tv).setOnClickListener(this)
        container.findViewById<View>(R.id.add_tenant_ll).setOnClickListener(this)
        container.findViewById<View>(R.id.filter_ifv).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Drops the click when FastClickUtils reports a fast repeat, so a double tap cannot start
        // two saves or open two dialogs.
        if (FastClickUtils.isFastClick()) {
            return
        }
        when (v?.id) {
            R.id.back_ifv -> {
                CLog.e("按商品分拨明细页 点击返回")
                if (activity?.isFinishing == false) {
                    activity?.finish()
                }
            }
            R.id.confirm_tv -> {
                CLog.e("按商品分拨明细页 点击保存")
                doUpdate()
            }
            R.id.add_tenant_ll -> {
                CLog.e("按商品分拨明细页 点击添加机构")
                context?.let {
                    // The dialog receives the receiverIds already on the page, converted to
                    // strings with toString, so a null receiverId becomes the text "null".
                    TenantSelectDialog(
                        mContext = it,
                        currentTenantIdSet = prePickOrderDetailVOList.map { vo -> vo.receiverId.toString() }
                            .toSet(),
                        selectFinishListener = { shops ->
                            showLoading()

                            val supplyQueryReq = ScItemReq.SupplyQueryReq()
                            supplyQueryReq.scItemIdSet =
                                setOf(prePickOrderDetailForScItemVO?.scItemId.toString())
                            supplyQueryReq.tenantIdSet =
                                setOf(AppStatics.sShopVO?.tenantId.toString())
                            supplyQueryReq.otherTenantIdSet = shops.map { vo ->
                                vo.tenantId.toString()
                            }.toSet()
                            supplyQueryReq.supplyType = SupplyBizTypeEnum.DISTRIBUTE.value

                            NetWork.getTargetSupplyScItemInfo(supplyQueryReq) {
                                // The supply query covers this item, with the current shop as
                                // sender and the picked tenants as receivers; its rows give the
                                // price for each tenant.
                                onSuccess { res ->
                                    hideLoading()
                                    // shops is the list picked in the dialog. If the supply query
                                    // returns no data, none of them are added.
                                    if (res?.data.isValid()) {
                                        // Each picked shop becomes one new row flagged
                                        // isAddDetailVO, so doUpdate sends it in addReqList. The
                                        // item fields are copied from scItemVO and stay null if
                                        // the item info has not loaded.
                                        shops.forEach { shopVO ->
                                            val preDetailVO = PrePickOrderDetailVO()
                                            preDetailVO.isAddDetailVO = true

                                            preDetailVO.scItemId = scItemVO?.scItemId
                                            preDetailVO.scItemName = scItemVO?.scItemName
                                            preDetailVO.scItemCode = scItemVO?.scItemCode
                                            preDetailVO.pluCode = scItemVO?.pluCode
                                            preDetailVO.barCode = scItemVO?.barCode

                                            preDetailVO.receiverId = shopVO.tenantId
                                            preDetailVO.shopName = shopVO.shopName

                                            // unitId and unitName come from the unit with
                                            // preference 0, regardless of which distribute unit is
                                            // chosen below.
                                            val defaultUnit = scItemVO?.itemUnitRelationVOList?.firstOrNull { it.preference == 0 }
                                            preDetailVO.unitId = defaultUnit?.measureUnitId
                                            preDetailVO.unitName = defaultUnit?.measureUnitName

                                            // The price is looked up by otherTenantId; a shop
                                            // missing from the response gets a null price and a
                                            // null cost.
                                            val supplyVO =
                                                res?.data?.firstOrNull { supplyVO -> supplyVO.otherTenantId == shopVO.tenantId }
                                            // latestDistributeCost is used when valid, otherwise
                                            // distributePrice. Example: a latest cost of 5.2 with
                                            // a distributePrice of 6 gives 5.2, and a null latest
                                            // cost gives 6.
                                            if (supplyVO?.latestDistributeCost.isValid()) {
                                                preDetailVO.distributePrice =
                                                    supplyVO?.latestDistributeCost
                                                preDetailVO.cost =
                                                    supplyVO?.latestDistributeCost

                                            } else {
                                                preDetailVO.distributePrice = supplyVO?.distributePrice
                                                preDetailVO.cost = supplyVO?.distributePrice
                                            }

                                            // The company setting picks which unit preference to
                                            // use, defaulting to 0. Example: a setting of 2 with
                                            // no unit of preference 2 falls back to the unit where
                                            // isDefault is 1.
                                            val multiDistributeUnitIndex = AppStatics.sCompanySettingsVO?.multiDistributeUnitIndex ?: 0
                                            // When the item has no unit list, the measure fields
                                            // of the new row stay unset.
                                            if (scItemVO?.itemUnitRelationVOList.isValid()) {
                                                //优先获取index商品单位
                                                var unitVO = scItemVO?.itemUnitRelationVOList?.firstOrNull {
                                                    it.preference == multiDistributeUnitIndex
                                                }
                                                //默认获取默认的结算单位
                                                if (unitVO == null) {
                                                    unitVO =
                                                        scItemVO?.itemUnitRelationVOList?.firstOrNull {
                                                            it.isDefault == 1
                                                        }
                                                }

                                                // Unit 1 and unit 2 start identical, each with
                                                // quantity "0". The edit screen later changes the
                                                // unit-2 fields, and doUpdate sends those as the
                                                // multi-unit fields.
                                                preDetailVO.measureUnitId1 =
                                                    unitVO?.measureUnitId
                                                preDetailVO.measureUnitName1 =
                                                    unitVO?.measureUnitName
                                                preDetailVO.measureType1 =
                                                    unitVO?.measureType
                                                preDetailVO.transferVal1 =
                                                    unitVO?.transferVal
                                                preDetailVO.num1 = 0.toString()

                                                preDetailVO.measureUnitId2 =
                                                    unitVO?.measureUnitId
                                                preDetailVO.measureUnitName2 =
                                                    unitVO?.measureUnitName
                                                preDetailVO.measureType2 =
                                                    unitVO?.measureType
                                                preDetailVO.transferVal2 =
                                                    unitVO?.transferVal
                                                preDetailVO.num2 = 0.toString()
                                            }
                                            prePickOrderDetailVOList.add(preDetailVO)
                                        }
                                        // Added rows pass through the same filter as loaded rows,
                                        // so an active status filter or search text can hide them
                                        // right after they are added.
                                        detailAdapter?.setData(getFilteredData())
                                    }
                                }
                                // A failure only shows a toast and hides loading; no rows are
                                // added.
                                onFail { res ->
                                    AppUtil.showToast(res?.message)
                                    hideLoading()
                                }
                                onError { _, _ ->
                                    AppUtil.showNetWorkErrorToast()
                                    hideLoading()
                                }
                            }

                        }
                    ).show()
                }
            }
            // The dialog returns the chosen status, which replaces currentState and refilters the
            // list at once.
            R.id.filter_ifv -> {
                CLog.e("按商品分拨明细页 点击筛选按钮")
                context?.let {
                    PrePickOrderStatusFilterDialog(mContext = it,
                        currentStatus = currentState,
                        listener = {
                            currentState = it
                            detailAdapter?.setData(getFilteredData())
                        }).show()
                }
            }
        }
    }

    /**
     * Builds one request holding two lists taken from the full row list, and closes the activity
     * when it succeeds.
     */
    private fun doUpdate() {
        showLoading()

        val listReq = PrePickOrderDetailReq.ListReq()
        // A loaded row is sent only if its num2 passes isValid. Example: three loaded rows, one of
        // them with a num2 that fails isValid, plus two added rows give two update entries and two
        // add entries.
        listReq.updateReqList = prePickOrderDetailVOList.filter {
            //过滤掉新增明细，以及实提数没有填写的明细
            !it.isAddDetailVO && it.num2.isValid()
        }.map { vo ->
            val itemReq = PrePickOrderDetailReq()

            itemReq.detailId = vo.detailId
            itemReq.orderId = vo.orderId
            itemReq.scItemId = vo.scItemId
            itemReq.shopTenantId = vo.receiverId

            itemReq.actualNum = vo.actualNum
            itemReq.tareNum = vo.tareNum
            itemReq.grossNum = vo.grossNum
            itemReq.cost = vo.cost
            // actualAmount is not read from the row; it is recomputed from actualNum and cost with
            // the mul extension.
            itemReq.actualAmount = vo.actualNum mul vo.cost

            // The row's unit-2 fields are sent as the multi-unit fields; the unit-1 fields are not
            // sent.
            itemReq.multiMeasureUnitId = vo.measureUnitId2
            itemReq.multiMeasureType = vo.measureType2
            itemReq.multiTransferVal = vo.transferVal2
            itemReq.multiNum = vo.num2

            itemReq.inventoryBatchId = vo.inventoryBatchId
            itemReq.inventoryBatchCode = vo.inventoryBatchCode

            itemReq
        }

        // Added rows are sent whatever their num2, without a detailId or orderId. Their plan
        // values are copied from the actual values.
        listReq.addReqList = prePickOrderDetailVOList.filter {
            it.isAddDetailVO
        }.map { vo ->
            val itemReq = PrePickOrderDetailReq()

            itemReq.scItemId = vo.scItemId
            itemReq.shopTenantId = vo.receiverId

            itemReq.planNum = vo.actualNum
            itemReq.actualNum = vo.actualNum
            itemReq.tareNum = vo.tareNum
            itemReq.grossNum = vo.grossNum
            itemReq.cost = vo.cost
            itemReq.actualAmount = vo.actualNum mul vo.cost
            itemReq.planAmount = itemReq.actualAmount

            itemReq.multiMeasureUnitId = vo.measureUnitId2
            itemReq.multiMeasureType = vo.measureType2
            itemReq.multiTransferVal = vo.transferVal2
            itemReq.multiNum = vo.num2

            // The sender is the current shop's tenant, and new rows are created with AUDITED
            // status.
            itemReq.senderId = AppStatics.sShopVO?.tenantId
            itemReq.status = PrePickStatusEnum.AUDITED.value

            itemReq.inventoryBatchId = vo.inventoryBatchId
            itemReq.inventoryBatchCode = vo.inventoryBatchCode

            itemReq
        }

        NetWork.updatePrePickOrderDetailListForActual(listReq) {
                onSuccess {
                    hideLoading()
                    // The refresh event is posted only if the activity was not already finishing.
                    // Its payload is null; posting on the channel is the signal.
                    if (activity?.isFinishing == false) {
                        activity?.finish()
                        LiveDataBus.get()
                            .with("PAGE_DISTRIBUTION_BY_SC_ITEM_ACTION_REFRESH")
                            .postValue(null)
                    }
                }
            onFail { res ->
                AppUtil.showToast(res?.message)
                hideLoading()
            }
            onError { t, isNetWorkError ->
                AppUtil.showNetWorkErrorToast()
                hideLoading()
            }
        }
    }

    /**
     * Wires up the list and the search box; each text change refilters the full list through
     * getFilteredData.
     */
    private fun initView(container: View) {
        scItemIv = container.findViewById(R.id.sc_item_iv)
        scItemNameTv = container.findViewById(R.id.sc_item_name_tv)
        pluBarcodeTv = container.findViewById(R.id.plu_barcode_tv)
        orderDetailRv = container.findViewById(R.id.order_detail_rv)
        orderDetailRv?.layoutManager = LinearLayoutManager(context)
        detailAdapter = PrePickOrderDetailAdapter()
        orderDetailRv?.adapter = detailAdapter
        detailAdapter?.setListener {
            gotoDistributionByScItemDetailActivity(it)
        }

        searchEt = container.findViewById(R.id.search_et)
        searchEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs on every edit, so each keystroke rescans all rows and rebuilds their pinyin
            // initials.
            override fun afterTextChanged(s: Editable?) {
                detailAdapter?.setData(getFilteredData())
            }

        })
    }

    /**
     * Passes the row and the loaded scItemVO under fixed keys. The edited values come back through
     * the bus event observed in initBus, not through an activity result.
     */
    private fun gotoDistributionByScItemDetailActivity(prePickOrderDetailVO: PrePickOrderDetailVO) {
        val intent = Intent(activity, DistributionDetailModifyActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("PRE_PICK_ORDER_DETAIL_VO",
            prePickOrderDetailVO)
        bundle.putSerializable("SC_ITEM_VO", scItemVO)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * The extra is required: the cast to a non-null type throws if the extra is missing or has
     * another type.
     */
    private fun initData() {
        prePickOrderDetailForScItemVO = activity?.intent?.extras?.getSerializable(
            "PRE_PICK_ORDER_DETAIL_FOR_SC_ITEM_VO"
        ) as PrePickOrderDetailForScItemVO
    }

    /**
     * Runs three chained requests: the rows, then shop prices, then wholesale prices. Loading
     * stays visible until the last one succeeds or any step fails.
     */
    private fun refreshData() {
        showLoading()

        val queryReq = PrePickOrderDetailReq.QueryReq()
        queryReq.detailIdSet = prePickOrderDetailForScItemVO?.detailIdSet
        NetWork.queryPrePickOrderDetailList(queryReq) {
            onSuccess { res ->
                prePickOrderDetailVOList.clear()
                res?.data?.let { prePickOrderDetailVOList.addAll(it) }

                // The rows are shown before prices arrive; the later steps set distributePrice on
                // the same objects without calling setData again.
                detailAdapter?.setData(getFilteredData())

                val supplyQueryReq = ScItemReq.SupplyQueryReq()
                supplyQueryReq.scItemIdSet = setOf(prePickOrderDetailForScItemVO?.scItemId.toString())
                supplyQueryReq.tenantIdSet = setOf(AppStatics.sShopVO?.tenantId.toString())
                // Only shop-tenant rows are queried here, and their receiverId must be non-null
                // because of the non-null assertion.
                supplyQueryReq.otherTenantIdSet = prePickOrderDetailVOList.filter {
                    it.tenantType == TenantTypeEnum.SHOP_TENANT.value
                }.map {
                    it.receiverId!!
                }.toSet()
                supplyQueryReq.supplyType = SupplyBizTypeEnum.DISTRIBUTE.value

                NetWork.getTargetSupplyScItemInfo(supplyQueryReq) {
                    onSuccess { res ->
                        val list = res?.data

                        val shopDetailList = prePickOrderDetailVOList.filter {
                            it.tenantType == TenantTypeEnum.SHOP_TENANT.value
                        }
                        // A shop row with no matching supply entry gets a null distributePrice.
                        shopDetailList.forEach {
                            val detailVO =
                                list?.firstOrNull { supplyVO -> supplyVO.otherTenantId == it.receiverId }
                            it.distributePrice = detailVO?.distributePrice
                        }

                        // Reuses the same request object, swapping only otherTenantIdSet to the
                        // business-customer receivers for the wholesale endpoint.
                        supplyQueryReq.otherTenantIdSet = prePickOrderDetailVOList.filter {
                            it.tenantType == TenantTypeEnum.BCUSTOMER_TENANT.value
                        }.map {
                            it.receiverId!!
                        }.toSet()

                        NetWork.getTargetSupplyScItemInfoForPifa(supplyQueryReq) {
                            onSuccess { res ->
                                hideLoading()
                                val list = res?.data
                                val bcustomerDetailList = prePickOrderDetailVOList.filter {
                                    it.tenantType == TenantTypeEnum.BCUSTOMER_TENANT.value
                                }
                                // Business-customer rows take tradePrice, matched on
                                // bcustomerTenantId.
                                bcustomerDetailList.forEach {
                                    val supplyScItemForPifVO =
                                        list?.firstOrNull { supplyScItemForPifVO -> supplyScItemForPifVO.bcustomerTenantId == it.receiverId }
                                    it.distributePrice = supplyScItemForPifVO?.tradePrice
                                }
                            }
                            onFail { res ->
                                AppUtil.showToast(res?.message)
                                hideLoading()
                            }
                            onError { _, _ ->
                                AppUtil.showNetWorkErrorToast()
                                hideLoading()
                            }
                        }
                    }
                    onFail { res ->
                        AppUtil.showToast(res?.message)
                        hideLoading()
                    }
                    onError { _, _ ->
                        AppUtil.showNetWorkErrorToast()
                        hideLoading()
                    }
                }
            }
            onFail { res ->
                AppUtil.showToast(res?.message)
                hideLoading()
            }
            onError { _, _ ->
                AppUtil.showNetWorkErrorToast()
                hideLoading()
            }
        }
    }

    /**
     * Requests the item together with its unit list (forUnitList 1), so scItemVO has the units
     * that the add-tenant flow needs.
     */
    private fun queryScItemListWithInfo() {
        showLoading()
        val req = ScItemReq.QueryReq()
        req.forUnitList = 1
        req.supplyType = SupplyBizTypeEnum.DISTRIBUTE.value
        req.scItemIdSet = setOf(prePickOrderDetailForScItemVO?.scItemId.toString())
        NetWork.queryScItemListWithInfo(req) {
            onSuccess { res ->
                val dataVO = res?.data?.firstOrNull() ?: run {
                    hideLoading()
                    return@onSuccess
                }
                scItemVO = dataVO
                // Only the first picture URL is shown, and the same default drawable covers both
                // loading and failure. scItemIv!! requires initView to have run.
                if (scItemVO?.scItemPicUrls.isValid()) {
                    Glide.with(this@DistributionByScItemDetailListFragment).load(scItemVO?.scItemPicUrls?.get(0))
                        .placeholder(R.drawable.sc_item_default)
                        .error(R.drawable.sc_item_default)
                        .into(scItemIv!!)
                }

                scItemNameTv?.text = scItemVO?.scItemName
                // Shows the PLU code when it is valid, otherwise the bar code.
                pluBarcodeTv?.text = "条码/PLU码：" + if (scItemVO?.pluCode.isValid()) {
                    scItemVO?.pluCode
                } else {
                    scItemVO?.barCode
                }
                hideLoading()
            }
            onFail { res ->
                AppUtil.showToast(res?.message)
                hideLoading()
            }
            onError { _, _ ->
                AppUtil.showNetWorkErrorToast()
                hideLoading()
            }
        }
    }

    /**
     * Builds a new list of the same row objects that pass both the status filter and the search.
     */
    fun getFilteredData(): List<PrePickOrderDetailVO> {
        val list = mutableListOf<PrePickOrderDetailVO>()

        for (detailVO in prePickOrderDetailVOList) {
            var isMatch = true

            // ALL passes every row, UPDATED passes rows whose num2 is valid, and NOT_UPDATE passes
            // rows whose num2 is not valid. Any other state value fails every row.
            if (currentState != PrePickOrderDetailStatusEnum.ALL.value &&
                !(currentState == PrePickOrderDetailStatusEnum.UPDATED.value && detailVO.num2
                    .isValid()) &&
                !(currentState == PrePickOrderDetailStatusEnum.NOT_UPDATE.value && detailVO.num2
                    .isNotValid())
            ) {
                isMatch = false
            }

            // The search text is read from searchEt; a missing box counts as empty, and the search
            // check is skipped when the key is not valid.
            val searchKey = searchEt?.text?.toString() ?: ""
            val sl = searchKey.lowercase(Locale.getDefault())
            val sb = StringBuilder()
            // Takes the shop name first, then the customer name. Each Chinese character becomes
            // the first letter of its pinyin and other characters are kept, so a name made of 北
            // and 京 reduces to the initials "bj" after lowercasing.
            val sc = detailVO.shopName ?: detailVO.bcustomerName ?: ""
            for (i in 0 until sc.length) {
                if (Pinyin.isChinese(sc[i])) {
                    val key = Pinyin.toPinyin(sc[i])
                    // A Chinese character for which the library returns empty pinyin adds nothing
                    // to the initials.
                    if (TextUtils.isEmpty(key)) {
                        continue
                    }
                    sb.append(key[0])
                } else {
                    sb.append(sc[i])
                }
            }
            val sl2 = sb.toString().lowercase(Locale.getDefault())
            // A row passes the search if its lowercased shopCode or its lowercased initials
            // contain the key. Example: the key "bj" matches the initials "bj" even when shopCode
            // lacks it, and a row with a null shopCode depends on its initials alone.
            if (isMatch && !sl.isNotValid()) {
                if (!(detailVO.shopCode?.lowercase(Locale.getDefault())?.contains(sl)
                        ?: false) && !sl2.contains(sl)
                ) {
                    isMatch = false
                }
            }

            if (isMatch) {
                list.add(detailVO)
            }
        }
        return list
    }

}
