/*
 * Shows each checker's input records for a stock-check item as a RecyclerView list. setData
 * replaces the backing list and rebinds every row, and onBindViewHolder copies one
 * CheckOrderInputDetailVO into the cached views of a ViewHolder. Tapping a row hands that record
 * to the listener, which is read when the click happens, so it can be swapped at any time.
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
import com.braberia.hdplus.pda.common.ktExtension.mul
import com.braberia.hdplus.pda.common.ktExtension.visible
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderInputDetailVO

class MultiFirstCheckInputDetailAdapter : RecyclerView.Adapter<MultiFirstCheckInputDetailAdapter.ViewHolder>() {

    /**
     * Public and mutable, so code that edits it directly instead of through setData must also
     * notify the adapter or the list shows stale rows.
     */
    val data: MutableList<CheckOrderInputDetailVO> = mutableListOf()

    /**
     * Defaults to a no-op, so rows tapped before setOnClickListener is called simply do nothing.
     */
    var listener: (CheckOrderInputDetailVO) -> Unit = { }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.multi_first_check_input_detail_adapter, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // scItemName must be non-null here because !! throws otherwise; the unit name goes in
        // full-width brackets, so name Milk with unit Box gives Milk（Box）.
        holder.itemNameTv.text = StringBuilder(data[position].scItemName!!).append("（")
            .append(data[position].scItemUnitName).append("）")

        holder.itemCodeTv.text = StringBuilder("条码/PLU码：")
            .append(data[position].barCode ?: data[position].pluCode)

        // Both branches set the batch text and the icon state, because recycled holders keep
        // whatever the previous row left in them.
        if (AppUtil.isBatchEnabled(data[position].inventoryManageType)) {
            holder.itemBatchIconTv.visible()
            holder.itemBatchTv.text = data[position].inventoryBatchCode
        } else {
            holder.itemBatchTv.text = "-"
            holder.itemBatchIconTv.gone()
        }

        holder.itemCheckNumTv.text = data[position].num.formatNum()

        holder.itemCheckNumUnitTv.text = StringBuilder("（").append(data[position].measureUnitName)
            .append("）")

        holder.itemCheckBaseNumTv.text = (data[position].num mul data[position].transferVal).formatNum()

        holder.checkEmployeeNameTv.text = data[position].checkerName

        holder.checkTimeTv.text = data[position].updateTime

        holder.itemView.setOnClickListener { listener(data[position]) }
    }

    fun setOnClickListener(listener: (CheckOrderInputDetailVO) -> Unit) {
        this.listener = listener
    }

    fun setData(newData: List<CheckOrderInputDetailVO>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemNameTv: TextView = itemView.findViewById(R.id.item_name_tv)
        val itemCodeTv: TextView = itemView.findViewById(R.id.item_code_tv)
        val itemBatchTv: TextView = itemView.findViewById(R.id.item_batch_tv)
        val itemCheckNumTv: TextView = itemView.findViewById(R.id.item_check_num_tv)
        val itemCheckNumUnitTv: TextView = itemView.findViewById(R.id.item_check_num_unit_tv)
        val itemCheckBaseNumTv: TextView = itemView.findViewById(R.id.item_check_base_num_tv)
        val itemBatchIconTv: TextView = itemView.findViewById(R.id.item_batch_icon_tv)
        val checkEmployeeNameTv: TextView = itemView.findViewById(R.id.check_employee_name_tv)
        val checkTimeTv: TextView = itemView.findViewById(R.id.check_time_tv)
    }
}
