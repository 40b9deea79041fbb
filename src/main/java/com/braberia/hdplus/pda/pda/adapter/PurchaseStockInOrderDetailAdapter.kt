/*
 * Renders the detail lines of a purchase stock-in order in a RecyclerView, one row per
 * StockInOrderDetailVO. Callers hand a new list to setData, which diffs it against the current
 * list, dispatches the changes and then replaces the backing data. onBindViewHolder reads that
 * list by position and decides, row by row, which optional groups to show: plan quantities, tax,
 * and batch dates. Prices come from the signed-in user's price rules in AppStatics. Changing
 * sourceType only takes effect when rows are next bound.
 */
package com.braberia.hdplus.pda.pda.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.ktExtension.formatNum
import com.braberia.hdplus.pda.common.ktExtension.isValid
import com.braberia.hdplus.pda.common.ktExtension.mul
import com.braberia.hdplus.pda.common.ktExtension.gone
import com.braberia.hdplus.pda.common.ktExtension.visible
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.StockInOrderVO.StockInOrderDetailVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.enums.PriceRuleTagEnum
import com.braberia.hdplus.pda.pda.enums.StockInOrderSourceTypeEnum

/**
 * Each row's text and visibility are rebuilt entirely in onBindViewHolder, so nothing row-specific
 * is kept in the holder between binds.
 */
class PurchaseStockInOrderDetailAdapter : RecyclerView.Adapter<PurchaseStockInOrderDetailAdapter.ViewHolder>() {

    /**
     * Backing list read by position in onBindViewHolder and getItemCount; setData clears and
     * refills it in place.
     */
    val data = mutableListOf<StockInOrderDetailVO>()

    /**
     * A null value counts as "not a purchase order", so the plan-quantity rows stay hidden until a
     * matching value is set.
     */
    var sourceType: Int? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Passing the parent with attachToRoot false lets the layout params resolve against the
        // RecyclerView while the RecyclerView itself attaches the view.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.purchase_stock_in_order_detail_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The double-bang requires a non-null scItemName, and a null name throws here. The unit
        // name is wrapped in full-width brackets after the item name.
        holder.itemNameTv.text = StringBuilder(data[position].scItemName!!).apply {
            append("（")
            append(data[position].measureUnitName)
            append("）")
        }
        // The PLU code is shown only when barCode is null.
        holder.barcodeTv.text = "条码/PLU码：" + (data[position].barCode?:data[position].pluCode)
        holder.actualNumTv.text = formatNum(data[position].actualNum)
        holder.actualGiftNumTv.text = formatNum(data[position].actualGiftNum)

        // Prices are hidden when the user's price rules include the stock-in price tag
        if (AppStatics.sUserVO?.priceRuleSet?.contains(PriceRuleTagEnum.STOCK_IN_PRICE.value) == true) {
            holder.costTv.text = "-"
            holder.actualAmountTv.text = "-"
        } else {
            holder.costTv.text = formatNum(data[position].cost)
            holder.actualAmountTv.text = formatNum(data[position].actualAmount)
        }

        // Both branches set visibility explicitly because holders are recycled. A row previously
        // bound as a purchase-order row would otherwise keep its plan fields visible.
        if (sourceType != StockInOrderSourceTypeEnum.PURCHASE_ORDER.value) {
            // 不是来源于采购单
            holder.planNumLabelTv.gone()
            holder.planNumTv.gone()
            holder.planGiftNumLabelTv.gone()
            holder.planGiftNumTv.gone()
        } else {
            holder.planNumLabelTv.visible()
            holder.planNumTv.visible()
            holder.planGiftNumLabelTv.visible()
            holder.planGiftNumTv.visible()
            holder.planNumTv.text = formatNum(data[position].planNum)
            holder.planGiftNumTv.text = formatNum(data[position].planGiftNum)
        }

        // The tax group is shown only when isValid accepts taxRatio. Even then, the tax amount is
        // masked by the same price-rule check as cost and amount, but the ratio itself is always
        // shown.
        if (isValid(data[position].taxRatio)) {
            // 有税率
            holder.taxRatioLabelTv.visible()
            holder.taxRatioTv.visible()
            holder.actualTaxAmountLabelTv.visible()
            holder.actualTaxAmountTv.visible()
            holder.taxRatioTv.text = StringBuilder(formatNum(mul(data[position].taxRatio, "100"))).apply {
                append("%")
            }
            if (AppStatics.sUserVO?.priceRuleSet?.contains(PriceRuleTagEnum.STOCK_IN_PRICE.value) == true) {
                holder.actualTaxAmountTv.text = "-"
            } else {
                holder.actualTaxAmountTv.text = formatNum(data[position].actualTaxAmount)
            }
        } else {
            // 没有税率
            holder.taxRatioLabelTv.gone()
            holder.taxRatioTv.gone()
            holder.actualTaxAmountLabelTv.gone()
            holder.actualTaxAmountTv.gone()
        }

        // The batch check is driven by each item's inventoryManageType, so rows in one list can
        // differ.
        if (AppUtil.isBatchEnabled(data[position].inventoryManageType)) {
            holder.produceTimeLabelTv.visible()
            holder.produceTimeTv.visible()
            holder.validTimeLabelTv.visible()
            holder.validTimeTv.visible()
            // Only the first ten characters of the time string are kept. A null time shows "-",
            // and a non-null string shorter than ten characters makes substring throw.
            holder.produceTimeTv.text = data[position].produceTime?.substring(0, 10) ?: "-"
            holder.validTimeTv.text = data[position].validTime?.substring(0, 10) ?: "-"
        } else {
            holder.produceTimeLabelTv.gone()
            holder.produceTimeTv.gone()
            holder.validTimeLabelTv.gone()
            holder.validTimeTv.gone()
        }

    }

    /**
     * The count follows the backing list, so it matches whatever setData last copied in.
     */
    override fun getItemCount() = data.size

    fun setData(
        newData: List<StockInOrderDetailVO>
    ) {
        // calculateDiff must run while data still holds the old list, because the callback indexes
        // data as the old side. That is why clear and addAll come only after dispatchUpdatesTo.
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = data.size
            override fun getNewListSize() = newData.size
            // Identity and content both use equals. An item whose fields changed is therefore
            // reported as a removal plus an insertion rather than as a change.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return data[oldItemPosition] == newData[newItemPosition]
            }
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return data[oldItemPosition] == newData[newItemPosition]
            }
        }).dispatchUpdatesTo(this)

        data.clear()
        data.addAll(newData)
    }

    /**
     * The views are looked up once per holder. The actual-quantity, cost, gift and amount labels
     * are never toggled in binding.
     */
    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val itemNameTv: TextView = itemView.findViewById<TextView>(R.id.item_name_tv)
        val barcodeTv: TextView = itemView.findViewById<TextView>(R.id.barcode_tv)
        val actualNumLabelTv: TextView = itemView.findViewById<TextView>(R.id.actual_num_label_tv)
        val actualNumTv: TextView = itemView.findViewById<TextView>(R.id.actual_num_tv)
        val costLabelTv: TextView = itemView.findViewById<TextView>(R.id.cost_label_tv)
        val costTv: TextView = itemView.findViewById<TextView>(R.id.cost_tv)
        val actualGiftNumLabelTv: TextView = itemView.findViewById<TextView>(R.id.actual_gift_num_label_tv)
        val actualGiftNumTv: TextView = itemView.findViewById<TextView>(R.id.actual_gift_num_tv)
        val actualAmountLabelTv: TextView = itemView.findViewById<TextView>(R.id.actual_amount_label_tv)
        val actualAmountTv: TextView = itemView.findViewById<TextView>(R.id.actual_amount_tv)
        val planNumLabelTv: TextView = itemView.findViewById<TextView>(R.id.plan_num_label_tv)
        val planNumTv: TextView = itemView.findViewById<TextView>(R.id.plan_num_tv)
        val planGiftNumLabelTv: TextView = itemView.findViewById<TextView>(R.id.plan_gift_num_label_tv)
        val planGiftNumTv: TextView = itemView.findViewById<TextView>(R.id.plan_gift_num_tv)
        val taxRatioLabelTv: TextView = itemView.findViewById<TextView>(R.id.tax_ratio_label_tv)
        val taxRatioTv: TextView = itemView.findViewById<TextView>(R.id.tax_ratio_tv)
        val actualTaxAmountLabelTv: TextView = itemView.findViewById<TextView>(R.id.actual_tax_amount_label_tv)
        val actualTaxAmountTv: TextView = itemView.findViewById<TextView>(R.id.actual_tax_amount_tv)
        val produceTimeLabelTv: TextView = itemView.findViewById<TextView>(R.id.produce_time_label_tv)
        val produceTimeTv: TextView = itemView.findViewById<TextView>(R.id.produce_time_tv)
        val validTimeLabelTv: TextView = itemView.findViewById<TextView>(R.id.valid_time_label_tv)
        val validTimeTv: TextView = itemView.findViewById<TextView>(R.id.valid_time_tv)

    }

}
