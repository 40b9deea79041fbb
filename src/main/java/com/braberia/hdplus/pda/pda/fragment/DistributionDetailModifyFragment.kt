/*
 * A screen for editing one distribution (pre-pick) order detail line. The user can change the
 * multi-unit quantity, the base quantity, gross and tare weight, the unit and the inventory batch.
 * initData reads the detail and item objects from the host activity's intent. initView fills the
 * fields from those objects and attaches text watchers that keep the four number fields consistent
 * with each other. Confirm validates the input and, when a batch is set, checks that batch's stock
 * over the network. doUpdate then writes the edited values back into the detail object, posts it
 * on a LiveDataBus key chosen by enterPage, and finishes the activity.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.ktExtension.add
import com.braberia.hdplus.pda.common.ktExtension.formatNum
import com.braberia.hdplus.pda.common.ktExtension.gone
import com.braberia.hdplus.pda.common.ktExtension.isNotValid
import com.braberia.hdplus.pda.common.ktExtension.isValid
import com.braberia.hdplus.pda.common.ktExtension.lessThan
import com.braberia.hdplus.pda.common.ktExtension.mul
import com.braberia.hdplus.pda.common.ktExtension.numEquals
import com.braberia.hdplus.pda.common.ktExtension.sub
import com.braberia.hdplus.pda.common.ktExtension.visible
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.rxbus.LiveDataBus
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.CLog
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.pda.bean.req.InventoryDetailReq
import com.braberia.hdplus.pda.pda.bean.res.PrePickOrderDetailVO
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO
import com.braberia.hdplus.pda.pda.bean.res.ShopVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.dialog.InventoryBatchSelectDialog
import com.braberia.hdplus.pda.pda.dialog.UnitSelectDialog
import com.braberia.hdplus.pda.pda.enums.MeasureTypeEnum
import com.braberia.hdplus.pda.pda.enums.PageEnum
import com.braberia.hdplus.pda.pda.enums.PriceRuleTagEnum
import com.braberia.hdplus.pda.pda.widget.textwatcher.CustomTextWatcher

class DistributionDetailModifyFragment : BaseFragment(), View.OnClickListener {

    /**
     * Detail line being edited. initData loads it, and doUpdate mutates it and posts it back.
     */
    private var prePickOrderDetailVO: PrePickOrderDetailVO? = null
    /**
     * Item the detail belongs to. It supplies the unit list, the measure type and the
     * batch-management type.
     */
    private var scItemVO: ScItemVO? = null
    private var shopVO: ShopVO? = null
    private var scItemNameTv: TextView? = null
    private var pluBarcodeTv: TextView? = null
    private var planMultiNumTv: TextView? = null
    private var planNumTv: TextView? = null
    private var distributionPriceTv: TextView? = null
    private var costTv: TextView? = null
    private var multiNumEt: EditText? = null
    var numEt: EditText? = null
    private var grossEt: EditText? = null
    private var tareEt: EditText? = null
    private var unitNameTv: TextView? = null
    private var inventoryBatchLl: LinearLayout? = null
    private var inventoryBatchTv: TextView? = null
    private var tareLl: LinearLayout? = null
    private var grossLl: LinearLayout? = null

    /**
     * Unit currently chosen. Its transferVal converts the multi-unit count into the base quantity,
     * and doUpdate copies its fields into the detail's "2" unit fields.
     */
    private var selectItemUnitRelationVO: ScItemVO.ItemUnitRelationVO? = null
    /**
     * Price written into the detail on confirm. initView picks it from distributePrice or cost
     * according to the company setting, and never leaves it null.
     */
    private var cost: String? = null

    /**
     * initData must run before initView, because initView reads prePickOrderDetailVO and scItemVO
     * as soon as it starts filling the fields.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initData()

        initView(view)

        bindListener(view)

    }

    private fun bindListener(view: View) {
        view.findViewById<View>(R.id.back_ifv).setOnClickListener(this)
        view.findViewById<View>(R.id.confirm_tv).setOnClickListener(this)
        view.findViewById<View>(R.id.unit_ll).setOnClickListener(this)
        view.findViewById<View>(R.id.inventory_batch_ll).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Returns early when isFastClick reports a rapid repeat tap, so confirm cannot start two
        // queries or post the update twice.
        if (FastClickUtils.isFastClick()) {
            return
        }

        when (v?.id) {
            R.id.back_ifv -> {
                CLog.e("分拨明细修改页 点击返回")
                activity?.also {
                    if (!it.isFinishing) {
                        it.finish()
                    }
                }
            }

            R.id.confirm_tv -> {
                CLog.e("分拨明细修改页 点击确认")

                // Only the multi-unit quantity is validated here: blank or below zero stops the
                // confirm, while the base quantity in numEt is what gets checked against batch
                // stock.
                if ((multiNumEt?.text).toString().isNotValid()) {
                    AppUtil.showToast("请输入实分数量")
                    return
                }
                if ((multiNumEt?.text).toString() lessThan "0") {
                    AppUtil.showToast("实分数量不能小于0")
                    return
                }

                // With a batch set, the update waits for a one-row stock query on that batch code,
                // item and the current shop's tenant. Without a batch it is posted straight away.
                if (prePickOrderDetailVO?.inventoryBatchId.isValid()) {
                    val req: InventoryDetailReq.QueryReq = InventoryDetailReq.QueryReq()
                    req.pageNum = 0
                    req.pageSize = 1
                    req.batchCode = prePickOrderDetailVO?.inventoryBatchCode
                    req.scItemIdSet = setOfNotNull(scItemVO?.scItemId)
                    req.tenantIdSet = setOfNotNull(AppStatics.sShopVO?.tenantId)
                    NetWork.queryInventoryDetailPaged(req) {
                        onSuccess {
                            // If the query returns no rows, the stock toast is shown and doUpdate
                            // does not run.
                            if (it?.data?.dataList.isValid()) {
                                // Only the first returned row is compared. If its num is less than
                                // the entered base quantity, the toast is shown and nothing is
                                // posted.
                                if (it?.data?.dataList?.get(0)?.num lessThan (numEt?.text).toString()) {
                                    AppUtil.showToast("批次有效库存不足")
                                    return@onSuccess
                                } else {
                                    doUpdate()
                                }
                            } else {
                                AppUtil.showToast("批次有效库存不足")
                            }
                        }
                        // On a failure or a network error only a toast is shown, so the page stays
                        // open with the user's input intact.
                        onFail {
                            AppUtil.showToast(it?.message)
                        }
                        onError { _, _ ->
                            AppUtil.showNetWorkErrorToast()
                        }
                    }
                } else {
                    doUpdate()
                }

            }

            R.id.unit_ll -> {
                CLog.e("分拨明细修改页 点击多单位")

                context?.also {
                    // The dialog opens with the current unit id preselected. Picking a unit
                    // updates the label and, if a multi-unit count is entered, recomputes numEt
                    // from that count times the new transferVal.
                    UnitSelectDialog(it, selectItemUnitRelationVO?.measureUnitId.toString(), scItemVO?.itemUnitRelationVOList!!) {
                        selectItemUnitRelationVO = it
                        unitNameTv?.text = selectItemUnitRelationVO?.measureUnitName
                        if ((multiNumEt?.text).toString().isValid()) {
                            val num = mul((multiNumEt?.text).toString(), selectItemUnitRelationVO?.transferVal).formatNum()
                            // The numEquals guard skips setText when the value already matches,
                            // which keeps the numEt watcher from running needlessly.
                            if (!num.numEquals((numEt?.text).toString())) {
                                numEt?.setText(num)
                            }
                        }
                    }.show()
                }
            }

            R.id.inventory_batch_ll -> {
                CLog.e("分拨明细修改页 点击批次")

                context?.also {
                    // Opens with the current batch id, or an empty string when there is none,
                    // scoped to this item.
                    InventoryBatchSelectDialog(
                        it, prePickOrderDetailVO?.inventoryBatchId ?: "", setOf(scItemVO?.scItemId.toString())
                    ) {
                        // The selection goes straight into the detail object. A selection without
                        // a batch code puts the label back to "自动分配" (auto-allocate).
                        prePickOrderDetailVO?.inventoryBatchId = it?.detailId
                        prePickOrderDetailVO?.inventoryBatchCode = it?.batchCode

                        if (it?.batchCode.isValid()) {
                            inventoryBatchTv?.text = it?.batchCode
                        } else {
                            inventoryBatchTv?.text = "自动分配"
                        }
                    }.show()
                }
            }
        }
    }

    /**
     * Copies every edited value into the detail object, including the measure fields of the
     * selected unit, which are null if no unit matched. It then posts the object to exactly one
     * list page and closes the screen.
     */
    fun doUpdate() {
        prePickOrderDetailVO?.actualNum = (numEt?.text).toString()
        prePickOrderDetailVO?.num2 = (multiNumEt?.text).toString()
        prePickOrderDetailVO?.measureType2 = selectItemUnitRelationVO?.measureType
        prePickOrderDetailVO?.measureUnitId2 = selectItemUnitRelationVO?.measureUnitId
        prePickOrderDetailVO?.measureUnitName2 = selectItemUnitRelationVO?.measureUnitName
        prePickOrderDetailVO?.transferVal2 = selectItemUnitRelationVO?.transferVal

        prePickOrderDetailVO?.grossNum = (grossEt?.text).toString()
        prePickOrderDetailVO?.tareNum = (tareEt?.text).toString()
        prePickOrderDetailVO?.cost = cost

        // Only the shop-based detail list gets its own key. Any other enterPage value posts to the
        // item-based list key.
        when (enterPage) {
            PageEnum.DISTRIBUTION_BY_SHOP_DETAIL_LIST.value -> {
                LiveDataBus.get().with("PAGE_DISTRIBUTION_BY_SHOP_DETAIL_LIST_ACTION_UPDATE_DETAIL")
                    .postValue(prePickOrderDetailVO)
            }

            else -> {
                LiveDataBus.get().with("PAGE_DISTRIBUTION_BY_SC_ITEM_DETAIL_LIST_ACTION_UPDATE_DETAIL")
                    .postValue(prePickOrderDetailVO)
            }
        }

        activity?.finish()
    }

    private fun initView(view: View) {
        scItemNameTv = view.findViewById(R.id.sc_item_name_tv)
        pluBarcodeTv = view.findViewById(R.id.plu_barcode_tv)
        planMultiNumTv = view.findViewById(R.id.plan_multi_num_tv)
        planNumTv = view.findViewById(R.id.plan_num_tv)
        distributionPriceTv = view.findViewById(R.id.distribution_price_tv)
        costTv = view.findViewById(R.id.cost_tv)
        multiNumEt = view.findViewById(R.id.multi_num_et)
        numEt = view.findViewById(R.id.num_et)
        grossEt = view.findViewById(R.id.gross_et)
        tareEt = view.findViewById(R.id.tare_et)

        scItemNameTv?.text = prePickOrderDetailVO?.scItemName
        // Falls back to the barcode when the PLU code is not valid.
        val pluCode = if (prePickOrderDetailVO?.pluCode.isValid()) prePickOrderDetailVO?.pluCode else prePickOrderDetailVO?.barCode
        pluBarcodeTv?.text = "条码/PLU码：" + pluCode

        val spannableStringBuilder: SpannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(AppUtil.getSpannable("预分数量：", 14, "#888888", false))
        // An invalid value shows as an empty string after the label rather than as "null".
        val planNum = if (prePickOrderDetailVO?.num1.isValid()) prePickOrderDetailVO?.num1.toString() else ""
        spannableStringBuilder.append(AppUtil.getSpannable(planNum, 14, "#333333", false))
        planMultiNumTv?.text = spannableStringBuilder

        var spannableStringBuilder3: SpannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder3.append(AppUtil.getSpannable("预分基本数量：", 14, "#888888", false))
        val planNum2 = if (prePickOrderDetailVO?.planNum.isValid()) prePickOrderDetailVO?.planNum.toString() else ""
        spannableStringBuilder3.append(AppUtil.getSpannable(planNum2, 14, "#333333", false))
        planNumTv?.text = spannableStringBuilder3

        var spannableStringBuilder6: SpannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder6.append(AppUtil.getSpannable("最新配送价：", 14, "#888888", false))
        // Users whose priceRuleSet contains the DISTRIBUTE_PRICE tag see "-" instead of the price.
        // The same rule applies to the cost line below.
        if (AppStatics.sUserVO?.priceRuleSet?.contains(PriceRuleTagEnum.DISTRIBUTE_PRICE.value) == true) {
            spannableStringBuilder6.append(AppUtil.getSpannable("-", 14, "#333333", false))
        } else {
            val distributePrice = if (prePickOrderDetailVO?.distributePrice.isValid()) prePickOrderDetailVO?.distributePrice.toString() else ""
            spannableStringBuilder6.append(AppUtil.getSpannable(distributePrice, 14, "#333333", false))
        }
        distributionPriceTv?.text = spannableStringBuilder6

        val spannableStringBuilder8: SpannableStringBuilder = SpannableStringBuilder()
        // When prePickStockOutDistributeRule is 2, the distribute price is used as the cost;
        // otherwise the detail's own cost is used. A null becomes "", which makes the cost!! below
        // hold. This value is saved in doUpdate even when the dash is displayed.
        cost = if (AppStatics.sCompanySettingsVO?.prePickStockOutDistributeRule == 2) {
            prePickOrderDetailVO?.distributePrice ?: ""
        } else {
            prePickOrderDetailVO?.cost ?: ""
        }
        spannableStringBuilder8.append(AppUtil.getSpannable("配送价格：", 14, "#888888", false))
        if (AppStatics.sUserVO?.priceRuleSet?.contains(PriceRuleTagEnum.DISTRIBUTE_PRICE.value) == true) {
            spannableStringBuilder8.append(AppUtil.getSpannable("-", 14, "#333333", false))
        } else {
            spannableStringBuilder8.append(AppUtil.getSpannable(cost!!, 14, "#333333", false))
        }
        costTv?.text = spannableStringBuilder8

        unitNameTv = view.findViewById(R.id.unit_name_tv)
        // 默认是按预分单位来，有实分单位按实分单位来，对应上 默认预分数量，这里选中对应的unit就行
        if (prePickOrderDetailVO?.measureUnitId2.isValid()) {
            // If no unit in the item's list matches, selectItemUnitRelationVO stays null, and
            // later conversions get a null transferVal.
            selectItemUnitRelationVO = scItemVO?.itemUnitRelationVOList?.firstOrNull {
                it.measureUnitId == prePickOrderDetailVO?.measureUnitId2
            }
            unitNameTv?.text = selectItemUnitRelationVO?.measureUnitName
        } else if (prePickOrderDetailVO?.measureUnitId1.isValid()) {
            selectItemUnitRelationVO = scItemVO?.itemUnitRelationVOList?.firstOrNull {
                it.measureUnitId == prePickOrderDetailVO?.measureUnitId1
            }
            unitNameTv?.text = selectItemUnitRelationVO?.measureUnitName
        } else {
            selectItemUnitRelationVO = scItemVO?.itemUnitRelationVOList?.firstOrNull {
                it.measureUnitId == prePickOrderDetailVO?.unitId
            }
            unitNameTv?.text = selectItemUnitRelationVO?.measureUnitName
        }

        inventoryBatchLl = view.findViewById(R.id.inventory_batch_ll)
        inventoryBatchTv = view.findViewById(R.id.inventory_batch_tv)
        // 批次 只有是有批次管理的商品并且开启了批次才用显示
        if (AppUtil.isBatchEnabled(scItemVO?.inventoryManageType, shopVO)) {
            // When batches are enabled, an existing batch code is shown; otherwise the label shows
            // auto-allocate.
            inventoryBatchLl.visible()

            if (prePickOrderDetailVO?.inventoryBatchCode.isValid()) {
                inventoryBatchTv?.text = prePickOrderDetailVO?.inventoryBatchCode
            } else {
                inventoryBatchTv?.text = "自动分配"
            }
        } else {
            inventoryBatchLl.gone()
        }

        // 皮重 只有是称重量才用显示
        tareLl = view.findViewById(R.id.tare_ll)
        grossLl = view.findViewById(R.id.gross_ll)
        // Gross and tare rows appear only for WEIGHT items. For other items their hidden fields
        // still feed the formulas in the watchers.
        if (scItemVO?.measureType == MeasureTypeEnum.WEIGHT.value) {
            tareLl.visible()
            grossLl.visible()
        } else {
            tareLl.gone()
            grossLl.gone()
        }

        // The saved values are written before any watcher is attached, so prefilling does not
        // trigger the recalculations that would overwrite actualNum or grossNum.
        if (prePickOrderDetailVO?.num2.isValid()) {
            multiNumEt?.setText(prePickOrderDetailVO?.num2.formatNum())
        }

        if (prePickOrderDetailVO?.grossNum.isValid()) {
            grossEt?.setText(prePickOrderDetailVO?.grossNum.formatNum())
        }

        if (prePickOrderDetailVO?.tareNum.isValid()) {
            tareEt?.setText(prePickOrderDetailVO?.tareNum.formatNum())
        }

        if (prePickOrderDetailVO?.actualNum.isValid()) {
            numEt?.setText(prePickOrderDetailVO?.actualNum.formatNum())
        }

        // Whenever the multi-unit count changes, numEt is set to mul(count, transferVal). For
        // example, a count of 2 with transferVal 6 puts 12 in numEt, which in turn fires the numEt
        // watcher below.
        multiNumEt?.addTextChangedListener(object :
            CustomTextWatcher(6, 3) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)

                val num = mul(s.toString(), selectItemUnitRelationVO?.transferVal).formatNum()
                if (!num.numEquals((numEt?.text).toString())) {
                    numEt?.setText(num)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        numEt?.addTextChangedListener(object :
            CustomTextWatcher(6, 3) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)

                // The multiplier for tare is "1" for QUANTITY items or when the selected unit is
                // the base unit. Otherwise the multi-unit count is used, so the tare applies once
                // per counted unit.
                val transferVal =
                    if (scItemVO?.measureType == MeasureTypeEnum.QUANTITY.value || prePickOrderDetailVO?.unitId == selectItemUnitRelationVO?.measureUnitId) "1" else (multiNumEt?.text).toString()

                // Gross is recomputed as num plus multiplier times tare. For example, num 10, tare
                // 0.5 and multiplier 1 give 10.5.
                val grossNum = add((numEt?.text).toString(), mul(transferVal, (tareEt?.text).toString()))
                if (!(grossEt?.text).toString().numEquals(grossNum)) {
                    grossEt?.setText(grossNum)
                }

                // When the base unit is selected, the two quantities must stay equal. The
                // numEquals check stops the two watchers from setting each other back and forth
                // endlessly.
                if ((prePickOrderDetailVO?.unitId == selectItemUnitRelationVO?.measureUnitId) &&
                    !(multiNumEt?.text).toString().numEquals((numEt?.text).toString())
                ) {
                    multiNumEt?.setText(numEt?.text)
                }


            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Changing tare keeps gross fixed and recomputes num as gross minus multiplier times tare.
        // The numEt watcher then rebuilds the same gross, so grossEt is not changed again.
        tareEt?.addTextChangedListener(object :
            CustomTextWatcher(6, 3) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)

                val transferVal =
                    if (scItemVO?.measureType == MeasureTypeEnum.QUANTITY.value || prePickOrderDetailVO?.unitId == selectItemUnitRelationVO?.measureUnitId) "1" else (multiNumEt?.text).toString()

                val numNum = sub(grossEt?.text?.toString(), mul(transferVal, (tareEt?.text).toString()))
                if (!(numEt?.text).toString().numEquals(numNum)) {
                    numEt?.setText(numNum)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Uses the same formula as the tare watcher. Editing gross, for example to 11 with tare
        // 0.5 and multiplier 1, makes num 10.5.
        grossEt?.addTextChangedListener(object :
            CustomTextWatcher(6, 3) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)

                val transferVal =
                    if (scItemVO?.measureType == MeasureTypeEnum.QUANTITY.value || prePickOrderDetailVO?.unitId == selectItemUnitRelationVO?.measureUnitId) "1" else (multiNumEt?.text).toString()

                val numNum = sub(grossEt?.text?.toString(), mul(transferVal, (tareEt?.text).toString()))
                if (!(numEt?.text).toString().numEquals(numNum)) {
                    numEt?.setText(numNum)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun initData() {
        // Both intent extras must be present: a missing extra makes these casts to non-null types
        // throw.
        prePickOrderDetailVO = activity?.intent?.extras?.getSerializable("PRE_PICK_ORDER_DETAIL_VO") as PrePickOrderDetailVO

        scItemVO = activity?.intent?.extras?.getSerializable("SC_ITEM_VO") as ScItemVO
        // Finds the receiving shop by matching its tenantId to the detail's receiverId. It stays
        // null if no shop matches, and the batch visibility check in initView receives that null.
        shopVO = AppStatics.sShopVOList?.find { it.tenantId == prePickOrderDetailVO?.receiverId }
    }

    /**
     * Layout that BaseFragment inflates for this screen. The view ids looked up above must exist
     * in it.
     */
    override fun getContentView(): Int {
        return R.layout.distribution_detail_modify_fragment_layout
    }

    override fun afterCreateView(bundle: Bundle?) {
    }

    override fun afterDestroyView() {
    }
}
