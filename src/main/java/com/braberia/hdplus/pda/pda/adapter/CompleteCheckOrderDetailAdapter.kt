/*
 * Binds checked-order detail rows into a RecyclerView list, one row per CheckOrderDetailVO held in
 * data. setData replaces the whole list and refreshes it. onBindViewHolder then fills each row
 * from its item, the workType field and the price rules of the signed-in user in
 * AppStatics.sUserVO. Rows always show name, code, batch and counted quantity and amount, while
 * the before and difference columns appear only when workType equals CheckWorkTypeEnum.OPEN.value.
 * workType is a plain field, so changing it does not redraw anything; set it before setData.
 */
package com.braberia.hdplus.pda.pda.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.ktExtension.formatNum
import com.braberia.hdplus.pda.common.ktExtension.gone
import com.braberia.hdplus.pda.common.ktExtension.keepDigit
import com.braberia.hdplus.pda.common.ktExtension.lessThan
import com.braberia.hdplus.pda.common.ktExtension.mul
import com.braberia.hdplus.pda.common.ktExtension.sub
import com.braberia.hdplus.pda.common.ktExtension.visible
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.enums.CheckWorkTypeEnum
import com.braberia.hdplus.pda.pda.enums.PriceRuleTagEnum

class CompleteCheckOrderDetailAdapter :
    RecyclerView.Adapter<CompleteCheckOrderDetailAdapter.ViewHolder>() {
    /**
     * Backing list read by position in onBindViewHolder; writing to it directly skips the notify
     * call that setData performs.
     */
    val data = mutableListOf<CheckOrderDetailVO>()
    /**
     * Chooses the row mode: only the OPEN value shows the before-count and difference columns, and
     * any other value hides them. Defaults to OPEN.
     */
    var workType = CheckWorkTypeEnum.OPEN.value
    /**
     * Looks up every row view once per inflated row, so rebinding a recycled row reuses these
     * references.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemNameTv: TextView = itemView.findViewById(R.id.item_name_tv)
        val itemCodeTv: TextView = itemView.findViewById(R.id.item_code_tv)
        val itemBatchTv: TextView = itemView.findViewById(R.id.item_batch_tv)
        val itemCheckNumTv: TextView = itemView.findViewById(R.id.item_check_num_tv)
        val itemCheckAmountTv: TextView = itemView.findViewById(R.id.item_check_amount_tv)
        val itemBatchIconTv: TextView = itemView.findViewById(R.id.item_batch_icon_tv)
        val beforeNumLabelTv: TextView = itemView.findViewById(R.id.before_num_label_tv)
        val beforeNumTv: TextView = itemView.findViewById(R.id.before_num_tv)
        val differNumLabelTv: TextView = itemView.findViewById(R.id.differ_num_label_tv)
        val differNumTv: TextView = itemView.findViewById(R.id.differ_num_tv)
        val beforeAmountLabelTv: TextView = itemView.findViewById(R.id.before_amount_label_tv)
        val beforeAmountTv: TextView = itemView.findViewById(R.id.before_amount_tv)
        val differAmountLabelTv: TextView = itemView.findViewById(R.id.differ_amount_label_tv)
        val differAmountTv: TextView = itemView.findViewById(R.id.differ_amount_tv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.complete_check_order_detail_adater_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // scItemName is forced non-null with !!, so an item without a name throws here; unitName
        // goes inside full-width brackets, and a null unitName is printed as the text null.
        holder.itemNameTv.text =
            data[position].scItemName!! + "（" + data[position].unitName + "）"
        // Prefers the barcode and falls back to the PLU code only when barCode is null, not when
        // it is blank.
        holder.itemCodeTv.text = "条码/PLU码：" + (data[position].barCode ?: data[position].pluCode)
        // Both branches set the batch text and the icon visibility, because a recycled row
        // otherwise keeps what the previous item left.
        if (AppUtil.isBatchEnabled(data[position].inventoryManageType)) {
            holder.itemBatchIconTv.visible()
            holder.itemBatchTv.text = data[position].inventoryBatchCode

        } else {
            holder.itemBatchTv.text = "-"
            holder.itemBatchIconTv.gone()

        }
        holder.itemCheckNumTv.text = data[position].secondNum.formatNum()
        // Users whose price rule set contains the COST tag see a dash instead of an amount; a
        // missing user or rule set compares unequal to true, so the amount is shown.
        if (AppStatics.sUserVO?.priceRuleSet?.contains(PriceRuleTagEnum.COST.value) == true) {
            holder.itemCheckAmountTv.text = "-"
        } else {
            holder.itemCheckAmountTv.text =
                data[position].secondNum.mul(data[position].cost).keepDigit(2)
        }
        // OPEN mode shows all eight before and difference views, and the else branch hides the
        // same eight, so a recycled row never carries them across modes.
        if (workType == CheckWorkTypeEnum.OPEN.value) {
            holder.beforeAmountTv.visible()
            holder.beforeAmountLabelTv.visible()
            holder.beforeNumTv.visible()
            holder.beforeNumLabelTv.visible()
            holder.differNumTv.visible()
            holder.differNumLabelTv.visible()
            holder.differAmountTv.visible()
            holder.differAmountLabelTv.visible()
            holder.beforeNumTv.text = data[position].beforeNum.formatNum()
            holder.differNumTv.text = data[position].secondNum.sub(data[position].beforeNum)
                .formatNum()
            // A difference below zero switches both the quantity and the amount difference to the
            // warning colour; the else branch restores the normal colour, which recycled rows
            // need.
            if (data[position].secondNum.sub(data[position].beforeNum).lessThan("0")) {
                holder.differNumTv.setTextColor(Color.parseColor("#FF5100"))
                holder.differAmountTv.setTextColor(Color.parseColor("#FF5100"))
            } else {
                holder.differNumTv.setTextColor(Color.parseColor("#333333"))
                holder.differAmountTv.setTextColor(Color.parseColor("#333333"))
            }
            // Same COST check as for the counted amount, applied here to the before and difference
            // amounts.
            if (AppStatics.sUserVO?.priceRuleSet?.contains(PriceRuleTagEnum.COST.value) == true) {
                holder.differAmountTv.text = "-"
                holder.beforeAmountTv.text = "-"
            } else {
                holder.differAmountTv.text =
                    data[position].secondNum.sub(data[position].beforeNum).mul(data[position].cost)
                        .keepDigit(2)
                holder.beforeAmountTv.text =
                    data[position].beforeNum.mul(data[position].cost).keepDigit(2)
            }
        } else {
            holder.beforeAmountTv.gone()
            holder.beforeAmountLabelTv.gone()
            holder.beforeNumTv.gone()
            holder.beforeNumLabelTv.gone()
            holder.differNumTv.gone()
            holder.differNumLabelTv.gone()
            holder.differAmountTv.gone()
            holder.differAmountLabelTv.gone()
        }
    }

    override fun getItemCount(): Int = data.size

    /**
     * Replaces the whole list and redraws every row; passing an empty list clears the view.
     */
    fun setData(newData: List<CheckOrderDetailVO>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }
}
