/*
 * Lists pending distribution lines, one per PrePickOrderDetailForScItemVO, and passes a tap on a
 * row to an optional callback. setData replaces the items and setListener installs the callback.
 * The click handler reads the listener field when the tap happens, so the callback may be set
 * before or after rows are bound. Each row shows the item name with its unit, a PLU or barcode,
 * the quantity still to distribute, the saved count against the detail count, and the audit date.
 */
package com.braberia.hdplus.pda.pda.adapter

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.ktExtension.Otherwise
import com.braberia.hdplus.pda.common.ktExtension.WithData
import com.braberia.hdplus.pda.common.ktExtension.isValid
import com.braberia.hdplus.pda.common.ktExtension.keepDigit
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.TimeUtils
import com.braberia.hdplus.pda.pda.bean.res.PrePickOrderDetailForScItemVO

import java.util.ArrayList

class DistributionByScItemAdapter :
    RecyclerView.Adapter<DistributionByScItemAdapter.ViewHolder>() {
    /**
     * Public backing list; changes made outside setData need their own notify call.
     */
    val data = ArrayList<PrePickOrderDetailForScItemVO>()
    /**
     * While this is null, tapping a row does nothing.
     */
    private var listener: ((PrePickOrderDetailForScItemVO) -> Unit)? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val scItemNameTv: TextView = itemView.findViewById(R.id.sc_item_name_tv)
        val pluBarcodeTv: TextView = itemView.findViewById(R.id.plu_barcode_tv)
        val planNumTv: TextView = itemView.findViewById(R.id.plan_num_tv)
        val auditTimeTv: TextView = itemView.findViewById(R.id.audit_time_tv)
        val numTv: TextView = itemView.findViewById(R.id.num_tv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.distribution_by_sc_item_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // run makes the item the receiver, so the bare names below are its fields and this inside
        // the click lambda is the item itself.
        data[position].run {
            // Shows multiUnitName when it is non-null, otherwise unitName.
            holder.scItemNameTv.text = "$scItemName(${multiUnitName ?: unitName})"
            // Uses the PLU code when isValid accepts it, otherwise barCode, which is the reverse
            // of the preference in the check order detail adapter.
            holder.pluBarcodeTv.text = "条码/PLU码：${if (pluCode.isValid()) pluCode else barCode}"
            holder.planNumTv.text = SpannableStringBuilder().apply {
                append(AppUtil.getSpannable("待分拨数量：", 15, "#999999", false))
                append(AppUtil.getSpannable(num1.keepDigit(3), 15, "#333333", false))
            }
            // Builds two spans in different colours that read as saved count slash detail count.
            holder.numTv.text = SpannableStringBuilder().apply {
                append(AppUtil.getSpannable(saveNum.toString(), 15, "#FF5100", false))
                append(AppUtil.getSpannable("/${detailNum}", 15, "#333333", false))
            }
            // auditTime is parsed with the full date-time pattern and printed again with the date
            // part only.
            holder.auditTimeTv.text =
                "审核日期：${TimeUtils.date2String(TimeUtils.string2Date(auditTime, "yyyy-MM-dd HH:mm:ss"),
                    "yyyy/MM/dd")}"
            // Each bind sets a new listener that replaces the old one, so a recycled row reports
            // its current item.
            holder.itemView.setOnClickListener {
                listener?.invoke(this)
            }
        }
    }

    fun setListener(listener: ((PrePickOrderDetailForScItemVO) -> Unit)?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return data.size
    }


    /**
     * The list is always cleared first and filled only when newData passes isValid, so null or
     * rejected input leaves it empty; the refresh runs in both cases.
     */
    fun setData(newData: List<PrePickOrderDetailForScItemVO>?) {
        data.clear()
        if (newData.isValid()) {
            WithData(data.addAll(newData!!))
        } else {
            Otherwise
        }
        notifyDataSetChanged()
    }
}
