/*
 * Lists purchase orders, one row each, showing the order code, logistics status text, audit time
 * with operator, supplier and formatted amount. The status text is tinted according to the order's
 * logistics status. setData replaces the whole list and redraws it. A row tap passes that order to
 * the callback set by setOnClickListener.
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
import com.braberia.hdplus.pda.pda.bean.res.PurchaseOrderVO
import com.braberia.hdplus.pda.pda.enums.PurchaseOrderLogisticsStatusEnum

class PurchaseOrderAdapter : RecyclerView.Adapter<PurchaseOrderAdapter.ViewHolder>() {
    val data: MutableList<PurchaseOrderVO> = ArrayList()

    /**
     * A non-null no-op default, so taps before any registration are ignored and invoke needs no
     * null check.
     */
    private var listener: (PurchaseOrderVO) -> Unit = {}

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val orderCodeTv: TextView = itemView.findViewById(R.id.order_code_tv)
        val logisticsStatusDescTv: TextView = itemView.findViewById(R.id.logistics_status_desc_tv)
        val auditTimeTv: TextView = itemView.findViewById(R.id.audit_time_tv)
        val supplierNameTv: TextView = itemView.findViewById(R.id.supplier_name_tv)
        val amountTv: TextView = itemView.findViewById(R.id.amount_tv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.purchase_order_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.orderCodeTv.text = data[position].orderCode
        holder.logisticsStatusDescTv.text = data[position].logisticsStatusDesc
        // Joins auditTime and operatorName into one label, with the operator in full-width
        // parentheses.
        holder.auditTimeTv.text = "审核时间：${data[position].auditTime}（${data[position].operatorName}）"
        holder.supplierNameTv.text = data[position].supplierName
        holder.amountTv.text = data[position].amount.formatNum()
        // Compares against each enum's value field. A status that matches none of the three
        // branches leaves whatever colour the reused view already had.
        when (data[position].logisticsStatus) {
            PurchaseOrderLogisticsStatusEnum.UNRECEIVED.value -> {
                holder.logisticsStatusDescTv.setTextColor(Color.parseColor("#FFBD00"))
            }
            PurchaseOrderLogisticsStatusEnum.PARTIALLY_RECEIVED.value -> {
                holder.logisticsStatusDescTv.setTextColor(Color.parseColor("#1677FF"))
            }
            PurchaseOrderLogisticsStatusEnum.RECEIVED.value -> {
                holder.logisticsStatusDescTv.setTextColor(Color.parseColor("#999999"))
            }
        }
        holder.itemView.setOnClickListener {
            // The order is looked up by the bind-time position when the tap happens, not kept as
            // an object.
            listener.invoke(data[position])
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Refills the existing list instead of swapping the reference, so the public data field stays
     * the same object for outside holders.
     */
    fun setData(newData: List<PurchaseOrderVO>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }


    /**
     * Replaces any earlier callback. Because the field is read at tap time, the new callback also
     * applies to rows already bound.
     */
    fun setOnClickListener(listener: (PurchaseOrderVO) -> Unit) {
        this.listener = listener
    }

}
