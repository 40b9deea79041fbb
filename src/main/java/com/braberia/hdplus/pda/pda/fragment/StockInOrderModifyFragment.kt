/*
 * Edits one goods line of a purchase stock-in order. It reads the item and any existing line from
 * the hosting activity's intent, fills the form, and recomputes the linked figures as the user
 * types. On confirm it posts a new line object over LiveDataBus and closes the activity. The
 * received quantity times the chosen unit's transferVal gives the actual quantity, that times cost
 * gives the amount, and the tax and profit rate follow from amount, tax ratio and sell price. Each
 * text watcher is attached only while its own field has focus, so text that code writes into other
 * fields does not set off their watchers. The current figures live in the string fields cost,
 * actualAmount, taxAmount and taxRatio, which every watcher, the unit dialog and the confirm
 * builder share.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.ktExtension.format2String
import com.braberia.hdplus.pda.common.ktExtension.add
import com.braberia.hdplus.pda.common.ktExtension.div
import com.braberia.hdplus.pda.common.ktExtension.formatNum
import com.braberia.hdplus.pda.common.ktExtension.greaterThan
import com.braberia.hdplus.pda.common.ktExtension.gone
import com.braberia.hdplus.pda.common.ktExtension.isValid
import com.braberia.hdplus.pda.common.ktExtension.keepDigit
import com.braberia.hdplus.pda.common.ktExtension.mul
import com.braberia.hdplus.pda.common.ktExtension.sub
import com.braberia.hdplus.pda.common.ktExtension.visible
import com.braberia.hdplus.pda.common.rxbus.LiveDataBus
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.CLog
import com.braberia.hdplus.pda.common.util.DensityUtils
import com.braberia.hdplus.pda.common.util.TimeUtils
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO
import com.braberia.hdplus.pda.pda.bean.res.StockInOrderVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.dialog.UnitSelectDialog
import com.braberia.hdplus.pda.pda.enums.MeasureTypeEnum
import com.braberia.hdplus.pda.pda.enums.PageEnum
import com.braberia.hdplus.pda.pda.enums.PriceRuleTagEnum
import com.braberia.hdplus.pda.pda.enums.StockInOrderSourceTypeEnum
import com.braberia.hdplus.pda.pda.widget.IconFontView
import com.braberia.hdplus.pda.pda.widget.textwatcher.CustomTextWatcher
import java.util.Calendar
import java.util.Date

class StockInOrderModifyFragment : BaseFragment(), View.OnClickListener, View.OnFocusChangeListener {

    private lateinit var pictureIv: ImageView
    private lateinit var itemNameTv: TextView
    private lateinit var itemBarcodeTv: TextView
    private lateinit var priceTv: TextView
    private lateinit var profitRateTv: TextView
    private lateinit var taxRatioTv: TextView
    private lateinit var taxTv: TextView
    private lateinit var backIfv: IconFontView
    private lateinit var itemBatchLl: LinearLayout
    private lateinit var produceTimeLl: LinearLayout
    private lateinit var produceTimeTv: TextView
    private lateinit var validDayTv: TextView
    private lateinit var expirationTimeLl: LinearLayout
    private lateinit var expirationTimeTv: TextView
    private lateinit var batchEt: EditText
    private lateinit var stockInNumEt: EditText
    private lateinit var unitFl: FrameLayout
    private lateinit var unitNameTv: TextView
    private lateinit var grossNumLl: LinearLayout
    private lateinit var grossNumEt: EditText
    private lateinit var tareNumLl: LinearLayout
    private lateinit var tareNumEt: EditText
    private lateinit var actualNumEt: EditText
    private lateinit var costEt: EditText
    private lateinit var actualAmountEt: EditText
    private lateinit var actualGiftNumEt: EditText
    private lateinit var confirmTv: TextView
    private lateinit var unitDownArrowIfv: IconFontView



    /**
     * Unit relation in use. initView picks it through a three-step fallback and the unit dialog
     * can replace it. Its transferVal turns the received quantity into the actual quantity, and
     * its unit fields fill both unit slots of the saved line.
     */
    private var selectItemUnitRelationVO: ScItemVO.ItemUnitRelationVO? = null
    /**
     * Existing line being edited, or null when a new item is added. A null here changes how
     * planNum, planAmount and the default batch code are set.
     */
    private var stockInOrderDetailVO: StockInOrderVO.StockInOrderDetailVO? = null
    private var scItemVO: ScItemVO? = null

    /**
     * The current unit price and line amount, kept as strings beside their fields. Clearing the
     * cost or amount field resets both to "0". After initView, cost can be "", and the confirm
     * check rejects that.
     */
    private var cost: String = "0"
    private var actualAmount: String = "0"
    /**
     * A null taxRatio makes every tax label show "-" and leaves actualTaxAmount null on the saved
     * line.
     */
    private var taxAmount: String? = null
    private var taxRatio: String? = null

    /**
     * Runs while the received-quantity field has focus. Actual quantity is received quantity times
     * transferVal: 3 with a transferVal of 12 gives 36. The amount is then actual quantity times
     * cost, kept to two digits. Gross is reset to actual plus tare so weighed items stay
     * consistent.
     */
    private val stockInNumEtWatcher = object : CustomTextWatcher(6, 3) {
        override fun afterTextChanged(s: Editable) {
            super.afterTextChanged(s)
            if (s.isEmpty()) {
                actualNumEt.text.clear()

                // When priceRuleSet contains STOCK_IN_PRICE, initView has disabled the price
                // fields and shows them as "-", so they are left alone. The in-memory actualAmount
                // is still recomputed in the other branch.
                if (AppStatics.sUserVO?.priceRuleSet?.contains(PriceRuleTagEnum.STOCK_IN_PRICE.value) != true) {
                    taxTv.text = "-"
                    actualAmountEt.text.clear()
                }
            } else {
                actualNumEt.setText(s.toString().mul(selectItemUnitRelationVO?.transferVal).formatNum())
                actualAmount = actualNumEt.text.toString().mul(cost).keepDigit(2)
                // Takes the tax out of a tax-inclusive amount as amount minus amount over
                // (taxRatio plus 1). An amount of 113 at a ratio of 0.13 gives 113 − 100 = 13.
                taxAmount = actualAmount.sub(actualAmount.div(taxRatio.add("1"))).keepDigit(2)
                if (AppStatics.sUserVO?.priceRuleSet?.contains(PriceRuleTagEnum.STOCK_IN_PRICE.value) != true) {
                    actualAmountEt.setText(actualAmount)
                    taxTv.text = if (taxRatio == null) "-" else taxAmount
                }
                grossNumEt.setText(actualNumEt.text.toString().add(tareNumEt.text.toString()).formatNum())
            }
        }
    }
    /**
     * Runs while the actual-quantity field itself is edited. Amount, tax and gross follow the new
     * value, but the received quantity is not worked back.
     */
    private val actualNumEtWatcher = object : CustomTextWatcher(6, 3) {
        override fun afterTextChanged(s: Editable) {
            super.afterTextChanged(s)
            if (s.isEmpty()) {
                if (AppStatics.sUserVO?.priceRuleSet?.contains(PriceRuleTagEnum.STOCK_IN_PRICE.value) != true) {
                    actualAmountEt.text.clear()
                    taxTv.text = "-"
                }
            } else {
                actualAmount = s.toString().mul(cost).keepDigit(2)
                taxAmount = actualAmount.sub(actualAmount.div(taxRatio.add("1"))).keepDigit(2)
                if (AppStatics.sUserVO?.priceRuleSet?.contains(PriceRuleTagEnum.STOCK_IN_PRICE.value) != true) {
                    actualAmountEt.setText(actualAmount)
                    taxTv.text = if (taxRatio == null) "-" else taxAmount
                }
                grossNumEt.setText(actualNumEt.text.toString().add(tareNumEt.text.toString()).formatNum())
            }
        }
    }
    /**
     * Reverses the price chain: cost becomes the typed amount divided by the actual quantity, so
     * an amount of 60 over 24 gives 2.5. The cost field is written without a watcher attached
     * because the amount field holds focus. There is no price-rule check here because initView
     * disables this field when prices are hidden.
     */
    private val actualAmountEtWatcher = object : CustomTextWatcher(8, 2) {
        override fun afterTextChanged(s: Editable) {
            super.afterTextChanged(s)
            if (s.isEmpty()) {
                costEt.text.clear()
                taxTv.text = "-"
                cost = "0"
                actualAmount = "0"
            } else {
                actualAmount = s.toString()
                cost = actualAmount.div(actualNumEt.text.toString())
                taxAmount = actualAmount.sub(actualAmount.div(taxRatio.add("1"))).keepDigit(2)
                costEt.setText(cost)
                taxTv.text = if (taxRatio == null) "-" else taxAmount
            }
            // Profit rate is (sell price − cost) ÷ sell price × 100, kept to two digits with "%".
            // A sell price of 10 and a cost of 8 give 20%.
            profitRateTv.text = StringBuilder((scItemVO?.sellPrice.sub(cost)
                    .div(scItemVO?.sellPrice)).mul("100").keepDigit(2)).append("%")
        }
    }
    /**
     * For weighed items, actual quantity is gross minus tare: 5.2 gross with 0.2 tare gives 5.
     * Unlike the quantity watchers, this one runs on empty text too.
     */
    private val grossNumEtWatcher = object : CustomTextWatcher(6, 3) {
        override fun afterTextChanged(s: Editable) {
            super.afterTextChanged(s)
            actualNumEt.setText(s.toString().sub(tareNumEt.text.toString()).formatNum())
            actualAmount = actualNumEt.text.toString().mul(cost).keepDigit(2)
            taxAmount = actualAmount.sub(actualAmount.div(taxRatio.add("1"))).keepDigit(2)
            if (AppStatics.sUserVO?.priceRuleSet?.contains(PriceRuleTagEnum.STOCK_IN_PRICE.value) != true) {
                actualAmountEt.setText(actualAmount)
                taxTv.text = if (taxRatio == null) "-" else taxAmount
            }
        }
    }
    /**
     * Same subtraction as the gross watcher, with the typed tare taken from the current gross.
     */
    private val tareNumEtWatcher = object : CustomTextWatcher(6, 3) {
        override fun afterTextChanged(s: Editable) {
            super.afterTextChanged(s)
            actualNumEt.setText(grossNumEt.text.toString().sub(s.toString()).formatNum())
            actualAmount = actualNumEt.text.toString().mul(cost).keepDigit(2)
            taxAmount = actualAmount.sub(actualAmount.div(taxRatio.add("1"))).keepDigit(2)
            if (AppStatics.sUserVO?.priceRuleSet?.contains(PriceRuleTagEnum.STOCK_IN_PRICE.value) != true) {
                actualAmountEt.setText(actualAmount)
                taxTv.text = if (taxRatio == null) "-" else taxAmount
            }
        }
    }

    /**
     * Cost times actual quantity gives the amount. The amount field is written while it has no
     * watcher, so the cost is not divided back out of it.
     */
    private val costEtWatcher = object : CustomTextWatcher(6, 2) {
        override fun afterTextChanged(s: Editable) {
            super.afterTextChanged(s)
            if (s.isEmpty()) {
                actualAmountEt.text.clear()
                cost = "0"
                actualAmount = "0"
                taxTv.text = "-"
            } else {
                cost = s.toString()
                actualAmount = cost.mul(actualNumEt.text.toString())
                actualAmountEt.setText(actualAmount)
                taxAmount = actualAmount.sub(actualAmount.div(taxRatio.add("1"))).keepDigit(2)
                taxTv.text = if (taxRatio == null) "-" else taxAmount
            }
            profitRateTv.text = StringBuilder((scItemVO?.sellPrice.sub(cost)
                    .div(scItemVO?.sellPrice)).mul("100").keepDigit(2)).append("%")
        }
    }

    /**
     * initData must run first because initView reads both objects. initView fills every field
     * before bindListener arms the focus listeners, so the initial setText calls set off no
     * watcher.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initData()
        initView(view)
        bindListener()
    }

    override fun getContentView(): Int = R.layout.stock_in_order_modify_fragment

    override fun afterCreateView(bundle: Bundle?) {

    }

    override fun afterDestroyView() {

    }

    private fun initData() {
        // Either extra may be absent, which leaves the reference null. Without the item, most
        // labels stay empty and the unit dialog cannot open.
        scItemVO = activity?.intent?.getSerializableExtra("SC_ITEM_VO") as ScItemVO?
        stockInOrderDetailVO = activity?.intent?.getSerializableExtra("STOCK_IN_ORDER_DETAIL_VO") as StockInOrderVO.StockInOrderDetailVO?
    }

    private fun initView(view: View) {
        pictureIv = view.findViewById(R.id.picture_iv)
        itemNameTv = view.findViewById(R.id.item_name_tv)
        itemBarcodeTv = view.findViewById(R.id.item_barcode_tv)

        priceTv = view.findViewById(R.id.price_tv)
        profitRateTv = view.findViewById(R.id.profit_rate_tv)
        taxRatioTv = view.findViewById(R.id.tax_rate_tv)
        taxTv = view.findViewById(R.id.tax_tv)

        backIfv = view.findViewById(R.id.back_ifv)

        itemBatchLl = view.findViewById(R.id.item_batch_ll)
        produceTimeLl = view.findViewById(R.id.produce_time_ll)
        produceTimeTv = view.findViewById(R.id.produce_time_tv)
        validDayTv = view.findViewById(R.id.valid_days_tv)
        expirationTimeLl = view.findViewById(R.id.expiration_time_ll)
        expirationTimeTv = view.findViewById(R.id.expiration_time_tv)
        batchEt = view.findViewById(R.id.batch_et)

        stockInNumEt = view.findViewById(R.id.stock_in_num_et)
        unitFl = view.findViewById(R.id.unit_fl)
        unitNameTv = view.findViewById(R.id.unit_name_tv)
        grossNumLl = view.findViewById(R.id.gross_num_ll)
        grossNumEt = view.findViewById(R.id.gross_num_et)
        tareNumLl = view.findViewById(R.id.tare_num_ll)
        tareNumEt = view.findViewById(R.id.tare_num_et)
        actualNumEt = view.findViewById(R.id.actual_num_et)
        costEt = view.findViewById(R.id.cost_et)
        actualAmountEt = view.findViewById(R.id.actual_amount_et)
        actualGiftNumEt = view.findViewById(R.id.actual_gift_num_et)
        unitDownArrowIfv = view.findViewById(R.id.unit_down_arrow_ifv)
        confirmTv = view.findViewById(R.id.confirm_tv)

        // Shows the first picture URL, with the default drawable while it loads or if loading
        // fails.
        if (scItemVO?.scItemPicUrls.isValid()) {
            Glide.with(this@StockInOrderModifyFragment)
                    .load(scItemVO?.scItemPicUrls?.get(0))
                    .placeholder(R.drawable.sc_item_default)
                    .error(R.drawable.sc_item_default)
                    .into(pictureIv)
        } else {
            pictureIv.setImageResource(R.drawable.sc_item_default)
        }

        itemNameTv.text = StringBuilder((stockInOrderDetailVO?.scItemName ?: scItemVO?.scItemName).toString())
                .append("（")
                .append(stockInOrderDetailVO?.measureUnitName ?: scItemVO?.measureUnitName)
                .append("）")

        // Barcode label fallback order: the line's barCode, the line's pluCode, the item's
        // barCode, then the item's pluCode.
        itemBarcodeTv.text = StringBuilder("条码/PLU码：")
                .append(stockInOrderDetailVO?.barCode ?: stockInOrderDetailVO?.pluCode
                ?: scItemVO?.barCode ?: scItemVO?.pluCode)

        priceTv.text = scItemVO?.sellPrice
        // Cost comes from the saved line, then the item's purchasePrice, else "". The amount comes
        // only from the saved line.
        cost = stockInOrderDetailVO?.cost ?: scItemVO?.purchasePrice ?: ""
        actualAmount = stockInOrderDetailVO?.actualAmount ?: ""
        // A user whose priceRuleSet contains STOCK_IN_PRICE sees no cost, amount or profit and
        // cannot edit them. The in-memory cost and actualAmount keep the values loaded above.
        if (AppStatics.sUserVO?.priceRuleSet?.contains(PriceRuleTagEnum.STOCK_IN_PRICE.value) == true) {
            profitRateTv.text = "-"
            costEt.setText("-")
            costEt.isEnabled = false
            actualAmountEt.setText("-")
            actualAmountEt.isEnabled = false
        } else {
            profitRateTv.text = StringBuilder((scItemVO?.sellPrice.sub(cost)
                    .div(scItemVO?.sellPrice)).mul("100").keepDigit(2)).append("%")
            costEt.setText(cost.formatNum())
            actualAmountEt.setText(actualAmount.formatNum())
        }

        // The line's own ratio wins over the item's inTaxRatio. The label shows it as a
        // percentage, so 0.13 reads as 13 with two digits kept.
        taxRatio = stockInOrderDetailVO?.taxRatio ?: scItemVO?.inTaxRatio
        taxRatioTv.text = taxRatio?.run {
            StringBuilder((this.mul("100")).keepDigit(2)).append("%")
        } ?: "-"
        // The tax label starts from the line's saved tax and is only recomputed once a quantity,
        // price or unit changes.
        taxAmount = stockInOrderDetailVO?.actualTaxAmount
        taxTv.text = taxAmount ?: "-"

        // Batch rows and the produce-date checks at confirm apply only when AppUtil.isBatchEnabled
        // accepts the item's inventoryManageType.
        if (AppUtil.isBatchEnabled(scItemVO?.inventoryManageType)) {
            itemBatchLl.visible()
            validDayTv.text = StringBuilder(scItemVO?.validDay.toString()).append("天")
        } else {
            itemBatchLl.gone()
        }

        // Unit fallback order: the unit saved on the line as measureUnitId2, then the unit whose
        // preference equals the company's multiPurchaseUnitIndex, then the one flagged isDefault
        // == 1. If none match, the unit stays null.
        selectItemUnitRelationVO = scItemVO?.itemUnitRelationVOList
                ?.firstOrNull { it.measureUnitId == stockInOrderDetailVO?.measureUnitId2 }
        if (selectItemUnitRelationVO == null) {
            selectItemUnitRelationVO = scItemVO?.itemUnitRelationVOList?.firstOrNull {
                it.preference == AppStatics.sCompanySettingsVO?.multiPurchaseUnitIndex
            }
        }
        if (selectItemUnitRelationVO == null) {
            selectItemUnitRelationVO = scItemVO?.itemUnitRelationVOList?.firstOrNull { it.isDefault == 1 }
        }
        unitNameTv.text = selectItemUnitRelationVO?.measureUnitName

        // Gross and tare rows appear only for weighed items, and their watchers then keep actual =
        // gross − tare.
        if (scItemVO?.measureType == MeasureTypeEnum.WEIGHT.value) {
            grossNumLl.visible()
            tareNumLl.visible()
        } else {
            grossNumLl.gone()
            tareNumLl.gone()
        }
        if (AppStatics.sCompanySettingsVO?.editPurchaseUnit == 1) {
            unitDownArrowIfv.visible()
        } else {
            unitDownArrowIfv.gone()
        }

        // Copies the saved line into the form. num2 is the received quantity in the chosen unit.
        stockInOrderDetailVO?.let {
            stockInNumEt.setText(it.num2.formatNum())
            actualNumEt.setText(it.actualNum.formatNum())
            if (it.measureType == MeasureTypeEnum.WEIGHT.value) {
                grossNumEt.setText(it.grossNum.formatNum())
                it.tareNum?.let { tareNum -> tareNumEt.setText(tareNum.formatNum()) }
            }

            if (it.inventoryBatchCode != null) {
                batchEt.setText(it.inventoryBatchCode)
            } else {
                // A line without a batch code gets the current time as yyyyMMddHHmmss.
                batchEt.setText(TimeUtils.timeStamp2String(System.currentTimeMillis().toString(), "yyyyMMddHHmmss"))
            }
            if (it.produceTime != null) {
                // Keeps the first ten characters, the yyyy-MM-dd part that the date picker parses
                // and that confirm extends with " 00:00:00". This assumes both saved times are at
                // least that long. The expiration date is filled only when a produce time exists.
                produceTimeTv.text = it.produceTime?.substring(0, 10)
                expirationTimeTv.text = it.validTime?.substring(0, 10)
            }

            if (it.actualGiftNum != null) {
                actualGiftNumEt.setText(it.actualGiftNum.formatNum())
            }
        } ?: run {
            batchEt.setText(TimeUtils.timeStamp2String(System.currentTimeMillis().toString(), "yyyyMMddHHmmss"))
        }

    }

    /**
     * The arrow gets a click listener only when editPurchaseUnit is 1. unit_fl always gets one,
     * but onClick checks the same setting again. The six focus listeners are what attach and
     * detach the watchers.
     */
    private fun bindListener() {
        backIfv.setOnClickListener(this)
        if (AppStatics.sCompanySettingsVO?.editPurchaseUnit == 1) {
            unitDownArrowIfv.setOnClickListener(this)
        }
        unitFl.setOnClickListener(this)
        produceTimeLl.setOnClickListener(this)
        expirationTimeLl.setOnClickListener(this)
        confirmTv.setOnClickListener(this)

        grossNumEt.onFocusChangeListener = this
        tareNumEt.onFocusChangeListener = this
        stockInNumEt.onFocusChangeListener = this
        actualNumEt.onFocusChangeListener = this
        actualAmountEt.onFocusChangeListener = this
        costEt.onFocusChangeListener = this
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_ifv -> {
                CLog.e("入库详情 点击返回")
                activity?.finish()
            }
            R.id.confirm_tv -> {
                CLog.e("入库详情 点击确定")
                // Checks run in order. The first failure shows a toast and returns without
                // building or posting anything.
                if (stockInNumEt.text.isEmpty()) {
                    AppUtil.showToast("收货数量不能为空")
                    return
                }
                if (actualNumEt.text.isEmpty()) {
                    AppUtil.showToast("数量不能为空")
                    return
                }
                // cost is empty only when initView found no cost and the cost field was never
                // edited.
                if (cost.isEmpty()) {
                    AppUtil.showToast("单价不能为空")
                    return
                }
                if (AppUtil.isBatchEnabled(scItemVO?.inventoryManageType)) {
                    if (produceTimeTv.text.isEmpty()) {
                        AppUtil.showToast("生产日期不能为空")
                        return
                    }
                }
                if (AppUtil.isBatchEnabled(scItemVO?.inventoryManageType)) {
                    if (batchEt.text.isEmpty()) {
                        AppUtil.showToast("批次号不能为空")
                        return
                    }
                }
                // The order limit applies only to lines sourced from a purchase order when
                // stockInOvercharge is 1. The actual quantity must not exceed planNum, and a
                // missing planNum counts as "0".
                if (stockInOrderDetailVO?.sourceType == StockInOrderSourceTypeEnum.PURCHASE_ORDER.value) {
                    if (AppStatics.sCompanySettingsVO?.stockInOvercharge == 1) {
                        if (actualNumEt.text.toString().greaterThan(stockInOrderDetailVO?.planNum ?: "0")) {
                            AppUtil.showToast("收货数量不允许大于订单数量")
                            return
                        }
                    }
                }
                // Under the same conditions, the received gift quantity must not exceed
                // planGiftNum, with "0" when that is missing.
                if (stockInOrderDetailVO?.sourceType == StockInOrderSourceTypeEnum.PURCHASE_ORDER.value) {
                    if (AppStatics.sCompanySettingsVO?.stockInOvercharge == 1) {
                        if (actualGiftNumEt.text.toString().greaterThan(stockInOrderDetailVO?.planGiftNum ?: "0")) {
                            AppUtil.showToast("实收赠品数量不允许大于订单赠品数量")
                            return
                        }
                    }
                }
                createStockInOrderDetailVO()
            }
            // The picker opens on the date already shown, or on today when the field is empty or
            // fails to parse.
            R.id.expiration_time_ll -> {
                if (expirationTimeTv.text.isValid()) {
                    val currentDay = TimeUtils.string2Date(expirationTimeTv.text.toString(), "yyyy-MM-dd") ?: Date()
                    showTimePickerDialog(currentDay, false)
                } else {
                    showTimePickerDialog(Date(), false)
                }
            }
            R.id.produce_time_ll -> {
                if (produceTimeTv.text.isValid()) {
                    val currentDay = TimeUtils.string2Date(produceTimeTv.text.toString(), "yyyy-MM-dd") ?: Date()
                    showTimePickerDialog(currentDay, true)
                } else {
                    showTimePickerDialog(Date(), true)
                }
            }
            R.id.unit_fl -> {
                if (AppStatics.sCompanySettingsVO?.editPurchaseUnit == 1) {
                    showUnitSelectDialog()
                }
            }
        }
    }

    /**
     * Needs a selected unit and the item's unit list; the !! calls throw a NullPointerException
     * when either is null. The callback repeats the received-quantity recompute with the new
     * transferVal, because the received-quantity watcher may not be attached.
     */
    private fun showUnitSelectDialog() {
        UnitSelectDialog(
                requireContext(),
                selectItemUnitRelationVO?.measureUnitId!!,
                scItemVO?.itemUnitRelationVOList!!
        ) {
            selectItemUnitRelationVO = it
            unitNameTv.text = selectItemUnitRelationVO?.measureUnitName
            actualNumEt.setText(stockInNumEt.text.toString().mul(selectItemUnitRelationVO?.transferVal).formatNum())
            actualAmount = actualNumEt.text.toString().mul(cost).keepDigit(2)
            taxAmount = actualAmount.sub(actualAmount.div(taxRatio.add("1"))).keepDigit(2)
            if (AppStatics.sUserVO?.priceRuleSet?.contains(PriceRuleTagEnum.STOCK_IN_PRICE.value) != true) {
                actualAmountEt.setText(actualAmount)
                taxTv.text = if (taxRatio == null) "-" else taxAmount
            }
            grossNumEt.setText(actualNumEt.text.toString().add(tareNumEt.text.toString()).formatNum())
        }.show()
    }

    /**
     * Attaching on focus gain and detaching on focus loss means only the field the user is in
     * drives the others. Values written into the other fields do not start a chain back.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v.id) {
            R.id.actual_amount_et -> {
                if (hasFocus) {
                    actualAmountEt.addTextChangedListener(actualAmountEtWatcher)
                } else {
                    actualAmountEt.removeTextChangedListener(actualAmountEtWatcher)
                }
            }
            R.id.actual_num_et -> {
                if (hasFocus) {
                    actualNumEt.addTextChangedListener(actualNumEtWatcher)
                } else {
                    actualNumEt.removeTextChangedListener(actualNumEtWatcher)
                }
            }
            R.id.cost_et -> {
                if (hasFocus) {
                    costEt.addTextChangedListener(costEtWatcher)
                } else {
                    costEt.removeTextChangedListener(costEtWatcher)
                }
            }
            R.id.gross_num_et -> {
                if (hasFocus) {
                    grossNumEt.addTextChangedListener(grossNumEtWatcher)
                } else {
                    grossNumEt.removeTextChangedListener(grossNumEtWatcher)
                }
            }
            R.id.stock_in_num_et -> {
                if (hasFocus) {
                    stockInNumEt.addTextChangedListener(stockInNumEtWatcher)
                } else {
                    stockInNumEt.removeTextChangedListener(stockInNumEtWatcher)
                }
            }
            R.id.tare_num_et ->
                if (hasFocus) {
                    tareNumEt.addTextChangedListener(tareNumEtWatcher)
                } else {
                    tareNumEt.removeTextChangedListener(tareNumEtWatcher)
                }
        }
    }

    private fun showTimePickerDialog(date: Date, isProduceTime: Boolean) {
        // Without a context no picker is built.
        if (context == null) {
            return
        }
        val wheelTimeDialog: TimePickerView = TimePickerBuilder(activity)
                { date, v ->
                    if (isProduceTime) {
                        produceTimeTv.text = date.format2String("yyyy-MM-dd")
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        calendar.add(Calendar.DATE, scItemVO?.validDay ?: 0)
                        val time = calendar.time
                        expirationTimeTv.text = time.format2String("yyyy-MM-dd")
                    } else {
                        expirationTimeTv.text = date.format2String("yyyy-MM-dd")
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        calendar.add(Calendar.DATE, 0 - (scItemVO?.validDay ?: 0))
                        val time = calendar.time
                        produceTimeTv.text = time.format2String("yyyy-MM-dd")
                    }
                }
                .isDialog(true)
                .setTitleText("选择时间")
                .setTitleSize(DensityUtils.dp2px(context, 10f))
                .setContentTextSize(DensityUtils.dp2px(context, 20f))
                .build()
        // If setDate throws, only the stack trace is printed and the picker keeps its own starting
        // date.
        try {
            val calendar = Calendar.getInstance()
            calendar.time = date
            wheelTimeDialog.setDate(calendar)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val window = wheelTimeDialog.dialog.window
        // The picker window is flagged not focusable, so it does not take input focus.
        window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        wheelTimeDialog.show()
    }

    /**
     * Builds a fresh line from the form and the shared figures rather than changing the passed-in
     * object, then hands it back through LiveDataBus.
     */
    private fun createStockInOrderDetailVO() {
        val stockInOrderDetailVO = StockInOrderVO.StockInOrderDetailVO().apply {
            // detailId is carried over from the line being edited and stays null for a new item.
            detailId = this@StockInOrderModifyFragment.stockInOrderDetailVO?.detailId
            scItemId = scItemVO?.scItemId
            scItemCode = scItemVO?.scItemCode
            scItemName = scItemVO?.scItemName
            barCode = scItemVO?.barCode
            pluCode = scItemVO?.pluCode
            // The line keeps its source, so an order line's limits still apply on the next edit.
            sourceType = this@StockInOrderModifyFragment.stockInOrderDetailVO?.sourceType
            spec = scItemVO?.spec
            // Gross and tare are saved only for weighed items.
            if (scItemVO?.measureType == MeasureTypeEnum.WEIGHT.value) {
                tareNum = tareNumEt.text.toString()
                grossNum = grossNumEt.text.toString()
            }
            measureUnitId = selectItemUnitRelationVO?.measureUnitId
            measureType = selectItemUnitRelationVO?.measureType
            measureUnitName = selectItemUnitRelationVO?.measureUnitName
            // A new item takes the actual quantity as its plan. An edited line keeps its original
            // plan, which the overcharge check compares against.
            planNum = if (this@StockInOrderModifyFragment.stockInOrderDetailVO == null) {
                actualNumEt.text.toString()
            } else {
                this@StockInOrderModifyFragment.stockInOrderDetailVO?.planNum
            }
            actualNum = actualNumEt.text.toString()
            // The original gift plan wins, and falls back to whatever is in the gift field.
            planGiftNum = this@StockInOrderModifyFragment.stockInOrderDetailVO?.planGiftNum
                    ?: actualGiftNumEt.text.toString()
            // An empty gift field saves null rather than an empty string.
            actualGiftNum = if (actualGiftNumEt.text.isValid()) {
                actualGiftNumEt.text.toString()
            } else {
                null
            }
            cost = this@StockInOrderModifyFragment.cost.formatNum()
            actualAmount = this@StockInOrderModifyFragment.actualAmount
            // No tax amount is saved without a tax ratio, even if one was computed.
            actualTaxAmount = if (this@StockInOrderModifyFragment.taxRatio == null) {
                null
            } else {
                this@StockInOrderModifyFragment.taxAmount
            }
            planAmount = if (this@StockInOrderModifyFragment.stockInOrderDetailVO == null) {
                this@StockInOrderModifyFragment.actualAmount
            } else {
                this@StockInOrderModifyFragment.stockInOrderDetailVO?.planAmount
            }
            taxRatio = this@StockInOrderModifyFragment.taxRatio
            // Both unit slots hold the selected unit, and num2 keeps the quantity as typed in that
            // unit.
            measureType2 = selectItemUnitRelationVO?.measureType
            measureUnitId2 = selectItemUnitRelationVO?.measureUnitId
            measureUnitName2 = selectItemUnitRelationVO?.measureUnitName
            num2 = stockInNumEt.text.toString()
            transferVal2 = selectItemUnitRelationVO?.transferVal
            // cost2 is the price per selected unit, cost times transferVal to two digits: 2.5 with
            // a transferVal of 12 gives 30.
            cost2 = this@StockInOrderModifyFragment.cost.mul(selectItemUnitRelationVO?.transferVal).keepDigit(2)
            inventoryManageType = scItemVO?.inventoryManageType
            // Batch code and dates are saved only for batch-managed items, with the dates given a
            // midnight time.
            if (AppUtil.isBatchEnabled(scItemVO?.inventoryManageType)) {
                inventoryBatchCode = batchEt.text.toString()
                produceTime = StringBuilder(produceTimeTv.text).append(" 00:00:00").toString()
                validTime = StringBuilder(expirationTimeTv.text).append(" 00:00:00").toString()
            }
        }
        // The add or edit channel is picked from enterPage. Any other page posts nothing, but the
        // activity still finishes.
        if (enterPage == PageEnum.PURCHASE_STOCK_IN_SC_ITEM_SELECT.value) {
            LiveDataBus.get().with("PAGE_PURCHASE_STOCK_IN_ORDER_DETAIL_ACTION_ADD_SC_ITEM_FINISH")
                    .postValue(stockInOrderDetailVO)
        } else if (enterPage == PageEnum.PURCHASE_STOCK_IN_ORDER_DETAIL.value) {
            LiveDataBus.get().with("PAGE_PURCHASE_STOCK_IN_ORDER_DETAIL_ACTION_EDIT_SC_ITEM_FINISH")
                    .postValue(stockInOrderDetailVO)
        }
        activity?.finish()
    }
}
