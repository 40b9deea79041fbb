/*
 * Lists stock-in orders in a RecyclerView and tracks a multi-selection of them by orderId. setData
 * replaces the rows and redraws them. onBindViewHolder styles each row by source type and status,
 * and wires its radio button to toggle the order in selectedStockInOrderList, reporting the new
 * selection size to the choose listener. A tap on the row itself passes the order to the click
 * listener. The selection is kept apart from data, so setData leaves it unchanged.
 */
package com.braberia.hdplus.pda.pda.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.ktExtension.gone
import com.braberia.hdplus.pda.common.ktExtension.visible
import com.braberia.hdplus.pda.pda.bean.res.StockInOrderVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.enums.PriceRuleTagEnum
import com.braberia.hdplus.pda.pda.enums.StockInOrderSourceTypeEnum
import com.braberia.hdplus.pda.pda.enums.StockInOrderStatusEnum

class PurchaseStockInOrderAdapter : RecyclerView.Adapter<PurchaseStockInOrderAdapter.ViewHolder>() {

    /**
     * Rows in display order; replace them through setData so the list is redrawn.
     */
    val data = arrayListOf<StockInOrderVO>()

    /**
     * Orders are matched here by orderId rather than by object, so freshly loaded objects for the
     * same orders still bind as checked.
     */
    val selectedStockInOrderList = arrayListOf<StockInOrderVO>()

    /**
     * Gets the selection size after each toggle; the empty default lets rows bind before a
     * listener is set.
     */
    private var onChooseListener: (checkItemCount: Int) -> Unit = {}

    private var onClickListener: (StockInOrderVO) -> Unit = {}

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sourceTypeTv: TextView = itemView.findViewById(R.id.source_type_tv)
        val supplierNameTv: TextView = itemView.findViewById(R.id.supplier_name_tv)
        val statusTv: TextView = itemView.findViewById(R.id.status_tv)
        val skuCountTv: TextView = itemView.findViewById(R.id.sku_count_tv)
        val actualAmountTv: TextView = itemView.findViewById(R.id.actual_amount_tv)
        val createTimeTv: TextView = itemView.findViewById(R.id.create_time_tv)
        val chooseRb: RadioButton = itemView.findViewById(R.id.choose_rb)
    }

    fun setData(newData: List<StockInOrderVO>) {
        data.clear()
        data.addAll(newData)
        // The whole list is swapped, so every row is redrawn.
        notifyDataSetChanged()
    }

    fun setOnChooseListener(listener: (checkItemCount: Int) -> Unit) {
        onChooseListener = listener
    }

    fun setOnClickListener(listener: (StockInOrderVO) -> Unit) {
        onClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.purchase_stock_in_order_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows from purchase orders get blue styling; every other source type gets orange.
        if (data[position].sourceType == StockInOrderSourceTypeEnum.PURCHASE_ORDER.value) {
            holder.sourceTypeTv.setBackgroundColor(Color.parseColor("#E3ECF2"))
            holder.sourceTypeTv.setTextColor(Color.parseColor("#2B709F"))
        } else {
            holder.sourceTypeTv.setBackgroundColor(Color.parseColor("#FFF2E8"))
            holder.sourceTypeTv.setTextColor(Color.parseColor("#FE790C"))
        }
        holder.sourceTypeTv.text = data[position].sourceTypeDesc
        holder.supplierNameTv.text = data[position].supplierName
        holder.statusTv.text = data[position].statusDesc
        // Holders are recycled, so each branch sets both the status colour and the radio
        // visibility; a status outside these three keeps whatever the holder last showed.
        when (data[position].status) {
            StockInOrderStatusEnum.NOT_SUBMIT.value -> {
                holder.statusTv.setTextColor(Color.parseColor("#FFBD00"))
                // Only unsubmitted orders show a radio button and can be selected.
                holder.chooseRb.visible()
            }
            StockInOrderStatusEnum.SUBMITTED.value -> {
                holder.statusTv.setTextColor(Color.parseColor("#999999"))
                holder.chooseRb.gone()
                // This replaces the statusDesc text set above.
                holder.statusTv.text = "已提交"
            }
            StockInOrderStatusEnum.CANCELED.value -> {
                holder.statusTv.setTextColor(Color.parseColor("#FF5100"))
                holder.chooseRb.gone()
            }
        }
        holder.skuCountTv.text = "${data[position].skuCount}"
        // Users with the stock-in price rule do not see the amount
        if (AppStatics.sUserVO?.priceRuleSet?.contains(PriceRuleTagEnum.STOCK_IN_PRICE.value) == true) {
            holder.actualAmountTv.text = "-"
        } else {
            holder.actualAmountTv.text = data[position].actualAmount
        }
        holder.createTimeTv.text = data[position].createTime

        // The checked state is rebuilt from the selection on every bind, so a recycled holder does
        // not keep the previous row's check.
        holder.chooseRb.isChecked =
            selectedStockInOrderList.firstOrNull { it.orderId == data[position].orderId } != null

        // Toggles the order: with two orders selected, tapping a selected one removes it and
        // reports 1, while tapping an unselected one adds it and reports 3.
        holder.chooseRb.setOnClickListener {
            selectedStockInOrderList.firstOrNull { it.orderId == data[position].orderId }
                ?.let {
                    selectedStockInOrderList.remove(it)
                    holder.chooseRb.isChecked = false
                } ?: run {
                selectedStockInOrderList.add(data[position])
                holder.chooseRb.isChecked = true
            }
            onChooseListener(selectedStockInOrderList.size)
        }
        // A tap on the row is handled apart from the radio button and does not change the
        // selection.
        holder.itemView.setOnClickListener {
            onClickListener(data[position])
        }
    }

    override fun getItemCount() = data.size

}
