/*
 * Shows a bottom dialog where a stock-take count for one check-order item is entered in a chosen
 * measure unit, using a keyboard view inside the dialog. The init block binds the views. It then
 * calls initView, which fills them from checkOrderDetailVO and builds the unit dropdown, and then
 * wires clicks and the keyboard. In the first round the dialog also loads current stock, by batch
 * or by item, and shows it through refreshInventory; in other rounds it shows the first-round
 * count instead. Confirming with DONE or a hardware Enter writes the count, the base count and the
 * unit into checkOrderDetailVO for the current round and passes that same object to listener;
 * cancelling passes null.
 */
package com.braberia.hdplus.pda.pda.dialog

import android.content.Context
import android.text.Editable
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.dialog.BaseDialog
import com.braberia.hdplus.pda.common.ktExtension.formatNum
import com.braberia.hdplus.pda.common.ktExtension.isNumber
import com.braberia.hdplus.pda.common.ktExtension.keepDigit
import com.braberia.hdplus.pda.common.ktExtension.mul
import com.braberia.hdplus.pda.common.ktExtension.gone
import com.braberia.hdplus.pda.common.ktExtension.visible
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.pda.bean.req.InventoryDetailReq
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.enums.CheckOrderStatusEnum
import com.braberia.hdplus.pda.pda.enums.CheckWorkTypeEnum
import com.braberia.hdplus.pda.pda.keyboard.CheckInputKeyboardUtil
import com.braberia.hdplus.pda.pda.widget.dropdownAdapter.PopWrapHeightAdapter
import com.braberia.hdplus.pda.pda.widget.keyboardView.CheckInputKeyboardView
import com.braberia.hdplus.pda.pda.widget.textwatcher.CustomTextWatcher

/**
 * Edits checkOrderDetailVO in place and reports the result through listener: the mutated object on
 * confirm, null on cancel.
 */
class CheckInputDialog(
    private val mContext: Context,
    val checkOrderDetailVO: CheckOrderDetailVO,
    private val listener: ((CheckOrderDetailVO?) -> Unit)
) :
    BaseDialog(mContext, false), View.OnClickListener {

    private val cancelTv: TextView
    private val itemPicIv: ImageView
    private val itemNameTv: TextView
    private val itemCodeTv: TextView
    private val itemBatchLabelTv: TextView
    private val itemBatchTv: TextView
    private val currentStockLabelTv: TextView
    private val currentStockTv: TextView
    /**
     * Shows the typed count converted through the selected unit's transferVal; on confirm its text
     * becomes firstNum or secondNum.
     */
    private val baseNumTv: TextView
    private val itemUnitCl: ConstraintLayout
    private val itemNumCl: ConstraintLayout
    private val itemUnitTv: TextView
    /**
     * Holds the count in the selected unit; on confirm its text is stored as num1 or num2.
     */
    private val itemNumEt: EditText
    private val inputRecordTv: TextView
    private val keyboardView: CheckInputKeyboardView

    /**
     * Assigned in initDropDownView during init, so it exists before any click on itemUnitCl can
     * show it.
     */
    private lateinit var popupWindow: PopupWindow

    init {
        val view: View = setContentView(
            R.layout.check_input_dialog,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false
        )
        setGravity(Gravity.BOTTOM)
        // With BOTTOM gravity, y lifts the window 30 pixels above the bottom edge.
        window?.attributes?.y = 30
        // Keeps the system soft keyboard hidden because input comes from keyboardView.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        window?.attributes?.dimAmount = 0.6f

        cancelTv = view.findViewById(R.id.cancel_tv)
        itemPicIv = view.findViewById(R.id.item_pic_iv)
        itemNameTv = view.findViewById(R.id.item_name_tv)
        itemCodeTv = view.findViewById(R.id.item_code_tv)
        itemBatchLabelTv = view.findViewById(R.id.item_batch_label_tv)
        itemBatchTv = view.findViewById(R.id.item_batch_tv)
        currentStockLabelTv = view.findViewById(R.id.current_stock_label_tv)
        currentStockTv = view.findViewById(R.id.current_stock_tv)
        baseNumTv = view.findViewById(R.id.base_num_tv)
        itemUnitCl = view.findViewById(R.id.item_unit_cl)
        itemNumCl = view.findViewById(R.id.item_num_cl)
        itemUnitTv = view.findViewById(R.id.item_unit_tv)
        itemNumEt = view.findViewById(R.id.item_num_et)
        inputRecordTv = view.findViewById(R.id.input_record_tv)
        keyboardView = view.findViewById(R.id.check_input_keyboard_view)

        // Views must be bound first; initView also builds popupWindow, which the onClick
        // registered by bindListener relies on.
        initView()
        bindListener()
        initKeyboard()
    }

    private fun initView() {
        Glide.with(mContext)
            .load(
                if (checkOrderDetailVO.scItemPicUrls.isNullOrEmpty()) "" else checkOrderDetailVO.scItemPicUrls!![0]
            )
            .placeholder(R.drawable.sc_item_default)
            .error(R.drawable.sc_item_default)
            .into(itemPicIv)
        itemNameTv.text =
            checkOrderDetailVO.scItemName!!.plus("(").plus(checkOrderDetailVO.unitName)
                .plus(")")
        // Prefers barCode and falls back to pluCode when it is null.
        itemCodeTv.text = checkOrderDetailVO.barCode ?: checkOrderDetailVO.pluCode
        itemUnitTv.text = checkOrderDetailVO.selectItemUnitRelationVO?.measureUnitName
        // In the second round the stored secondNum is shown; in every other status firstNum is
        // shown; null becomes an empty string.
        baseNumTv.text = (if (checkOrderDetailVO.status == CheckOrderStatusEnum.SECOND.value) checkOrderDetailVO.secondNum else checkOrderDetailVO.firstNum) ?: ""

        // Only the first round shows live stock; any other status falls into the else branch.
        if (checkOrderDetailVO.status == CheckOrderStatusEnum.FIRST.value) {
            if (AppUtil.isBatchEnabled(checkOrderDetailVO.inventoryManageType)) {
                itemBatchTv.visible()
                itemBatchLabelTv.visible()
                itemBatchTv.text = checkOrderDetailVO.inventoryBatchCode
                // A num already on the object is reused, so reopening the dialog skips the batch
                // query.
                if (checkOrderDetailVO.num == null) {
                    queryInventoryDetailPaged()
                } else {
                    refreshInventory(checkOrderDetailVO.num)
                }
            } else {
                itemBatchTv.gone()
                itemBatchLabelTv.gone()
                // Without batch management, stock is always queried per item on every opening in
                // the first round.
                queryInventoryPaged()
            }

            itemNumEt.setText(checkOrderDetailVO.num1.formatNum())
        } else {
            // Outside the first round, the stock row is relabelled and shows the first-round count
            // instead.
            currentStockLabelTv.text = "初盘数量："
            currentStockTv.text = checkOrderDetailVO.firstNum

            if (AppUtil.isBatchEnabled(checkOrderDetailVO.inventoryManageType)) {
                itemBatchTv.visible()
                itemBatchLabelTv.visible()
                itemBatchTv.text = checkOrderDetailVO.inventoryBatchCode
            } else {
                itemBatchTv.gone()
                itemBatchLabelTv.gone()
            }

            itemNumEt.setText(checkOrderDetailVO.num2.formatNum())
        }
        // Selects the prefilled count so it is highlighted for replacement.
        itemNumEt.selectAll()

        // This watcher is added after the prefilled setText, so the prefill does not recompute
        // baseNumTv. It keeps the stored base count until the text changes or the unit is switched.
        itemNumEt.addTextChangedListener(object : CustomTextWatcher(0, 0) {
            override fun afterTextChanged(s: Editable) {
                // Non-numeric text, such as an empty field, leaves baseNumTv unchanged.
                if (s.toString().isNumber()) {
                    baseNumTv.text = s.toString().mul(checkOrderDetailVO.selectItemUnitRelationVO?.transferVal).keepDigit(3)
                }
            }
        })
        // Returns true for every action, so the editor's default handling never runs.
        itemNumEt.setOnEditorActionListener { v, actionId, event ->
            if (FastClickUtils.isFastClick()) return@setOnEditorActionListener true
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (itemNumEt.text.isNotEmpty() && itemNumEt.text.toString().isNumber()) {
                    // Only FIRST and SECOND write values back; any other status still dismisses
                    // and passes the object unchanged.
                    if (checkOrderDetailVO.status == CheckOrderStatusEnum.FIRST.value) {
                        // The converted base count and the typed count are stored together, with
                        // the unit that was selected when confirming.
                        checkOrderDetailVO.firstNum = baseNumTv.text.toString()
                        checkOrderDetailVO.num1 = itemNumEt.text.toString()
                        checkOrderDetailVO.measureUnitId1 =
                            checkOrderDetailVO.selectItemUnitRelationVO?.measureUnitId
                        checkOrderDetailVO.measureUnitId1Name =
                            checkOrderDetailVO.selectItemUnitRelationVO?.measureUnitName
                    } else if (checkOrderDetailVO.status == CheckOrderStatusEnum.SECOND.value) {
                        checkOrderDetailVO.secondNum = baseNumTv.text.toString()
                        checkOrderDetailVO.num2 = itemNumEt.text.toString()
                        checkOrderDetailVO.measureUnitId2 =
                            checkOrderDetailVO.selectItemUnitRelationVO?.measureUnitId
                        checkOrderDetailVO.measureUnitId2Name =
                            checkOrderDetailVO.selectItemUnitRelationVO?.measureUnitName
                    }
                    // The dialog closes before the callback, and the callback receives the same
                    // mutated object.
                    dismiss()
                    listener(checkOrderDetailVO)
                } else {
                    AppUtil.showToast("请输入正确的数量")
                }
            }
            true
        }

        initDropDownView()

        // Focus is requested 200 ms later, after the dialog has been shown, and hideInput runs so
        // that entry stays on the keyboard view.
        AppStatics.runOnMainThreadDelay({
            itemNumEt.requestFocus()
            hideInput()
        }, 200)
    }

    /**
     * Maps a hardware Enter release to the DONE action; the event still continues to the base
     * dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            itemNumEt.onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        return super.dispatchKeyEvent(event)
    }

    //选择单位下拉框初始化
    private fun initDropDownView() {
        popupWindow = PopupWindow(mContext)
        // Adapter rows follow itemUnitRelationVOList order, so a clicked position indexes back
        // into that list.
        val adapter = PopWrapHeightAdapter(checkOrderDetailVO.itemUnitRelationVOList?.map { it.measureUnitName })
        val contentView = layoutInflater.inflate(R.layout.popwindow_view_wrap_group, null)
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = adapter
        popupWindow.contentView = contentView
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(
                mContext,
                R.drawable.drawable_pop_white_bg
            )
        )
        adapter.setMyItemClickListener { view, position ->
            checkOrderDetailVO.selectItemUnitRelationVO =
                checkOrderDetailVO.itemUnitRelationVOList?.get(position)
            itemUnitTv.text = checkOrderDetailVO.selectItemUnitRelationVO?.measureUnitName
            baseNumTv.text =
                itemNumEt.text.toString().mul(checkOrderDetailVO.selectItemUnitRelationVO?.transferVal).keepDigit(3)
            popupWindow.dismiss()
        }
    }

    private fun initKeyboard() {
        // Connects keyboardView to itemNumEt and inputRecordTv and shows it at once.
        CheckInputKeyboardUtil(keyboardView, itemNumEt,inputRecordTv).showKeyboard()
    }

    private fun bindListener() {
        cancelTv.setOnClickListener(this)
        itemUnitCl.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel_tv -> {
                // Cancel discards the edit and reports null.
                dismiss()
                listener(null)
            }
            R.id.item_unit_cl -> {
                // The width is set at click time because itemUnitCl only has a measured width
                // after layout.
                popupWindow.width = itemUnitCl.width
                popupWindow.showAsDropDown(itemUnitCl)
            }
        }
    }

    //查询商品库存
    private fun queryInventoryPaged() {
        val reqParams = InventoryDetailReq.QueryReq().apply {
            // The query is scoped to the current shop's tenant and this item's id.
            tenantIdSet = setOf(AppStatics.sShopVO?.tenantId!!)
            scItemIdSet = setOf(checkOrderDetailVO.scItemId.toString())
            withCurrentTime = 1
        }
        NetWork.queryInventoryPaged(reqParams) {
            onSuccess {
                // Only the first result row is used; an empty list sets firstTime and num to null
                // and shows that null.
                checkOrderDetailVO.firstTime = it?.data?.dataList?.getOrNull(0)?.currentTime
                checkOrderDetailVO.num = it?.data?.dataList?.getOrNull(0)?.num
                // refreshInventory receives the stored value, so the cached num and the display
                // stay in step.
                refreshInventory(checkOrderDetailVO.num)
            }
            onFail {
                AppUtil.showToast(it?.message)
            }
            onError { e, _ ->
                AppUtil.showNetWorkErrorToast()
            }
        }
    }

    //查询商品批次库存
    private fun queryInventoryDetailPaged() {
        val reqParams = InventoryDetailReq.QueryReq().apply {
            pageNum = 0
            pageSize = 50
            // The batch query looks up this item's inventory batch by id rather than by item.
            detailIdSet = setOf(checkOrderDetailVO.inventoryBatchId!!)
            withCurrentTime = 1
        }
        NetWork.queryInventoryDetailPaged(reqParams) {
            onSuccess {
                checkOrderDetailVO.firstTime = it?.data?.dataList?.getOrNull(0)?.currentTime
                // As in the per-item query, the first row's time and quantity are cached on the
                // object before display.
                checkOrderDetailVO.num = it?.data?.dataList?.getOrNull(0)?.num
                refreshInventory(checkOrderDetailVO.num)
            }
            onFail {
                AppUtil.showToast(it?.message)
            }
            onError { e, _ ->
                AppUtil.showNetWorkErrorToast()
            }
        }
    }

    fun refreshInventory(num: String?) {
        // Only OPEN work types reveal the stock quantity; every other type shows "-".
        currentStockTv.text = if (checkOrderDetailVO.workType == CheckWorkTypeEnum.OPEN.value) num else "-"
    }
}
