/*
 * Lists the per-item summary of a first stock-check pass. setData replaces the backing list and
 * rebinds every row, and onBindViewHolder fills a ViewHolder with one CheckOrderDetailVO's name,
 * code, batch and firstNum quantity. Rows have no click handling.
 */
package com.braberia.hdplus.pda.pda.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.ktExtension.formatNum
import com.braberia.hdplus.pda.common.ktExtension.gone
import com.braberia.hdplus.pda.common.ktExtension.visible
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO
import com.braberia.hdplus.pda.pda.enums.CheckWorkTypeEnum

class MultiFirstCheckSummaryDetailAdapter : RecyclerView.Adapter<MultiFirstCheckSummaryDetailAdapter.ViewHolder>() {

    /**
     * Public and mutable, so direct edits bypass setData and need their own notify call before
     * they are shown.
     */
    val data = mutableListOf<CheckOrderDetailVO>()

    var workType: Int = CheckWorkTypeEnum.OPEN.value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.multi_first_check_summary_detail_adapter, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Throws if scItemName is null because of !!; the unit name here comes from unitName and
        // sits inside full-width brackets.
        holder.itemNameTv.text =
            StringBuilder(data[position].scItemName!!).append("（").append(data[position].unitName).append("）")

        // The barcode is used when present, otherwise the PLU code.
        holder.itemCodeTv.text = StringBuilder("条码/PLU码：")
            .append(data[position].barCode ?: data[position].pluCode)

        // Text and icon are set in both branches so that a recycled row from a batch item does not
        // carry its batch code or icon into a non-batch item.
        if (AppUtil.isBatchEnabled(data[position].inventoryManageType)) {
            holder.itemBatchIconTv.visible()
            holder.itemBatchTv.text = data[position].inventoryBatchCode
        } else {
            holder.itemBatchTv.text = "-"
            holder.itemBatchIconTv.gone()
        }
        // Only firstNum is shown for the quantity, and this holder sets no unit text for it.
        holder.itemCheckNumTv.text = data[position].firstNum.formatNum()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setData(newData: List<CheckOrderDetailVO>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemNameTv: TextView = itemView.findViewById(R.id.item_name_tv)
        val itemCodeTv: TextView = itemView.findViewById(R.id.item_code_tv)
        val itemBatchTv: TextView = itemView.findViewById(R.id.item_batch_tv)
        val itemCheckNumTv: TextView = itemView.findViewById(R.id.item_check_num_tv)
        val itemBatchIconTv: TextView = itemView.findViewById(R.id.item_batch_icon_tv)
    }
}
