/*
 * Lists check orders, and each row shows a type badge, the plan name, the item count, a date and a
 * status label. The badge depends on orderType: PLAN orders are further split by planType into
 * one-off and recurring, and TEMP orders get a temporary badge. Statuses are grouped into three
 * labels: unfinished, checking and processing. A row tap passes that row's order to the listener.
 * setData replaces the list and rebinds, while getData exposes the list itself.
 */
package com.braberia.hdplus.pda.pda.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderVO
import com.braberia.hdplus.pda.pda.enums.CheckOrderStatusEnum
import com.braberia.hdplus.pda.pda.enums.CheckOrderTypeEnum
import com.braberia.hdplus.pda.pda.enums.CheckPlanTypeEnum

class CheckOrderAdapter : RecyclerView.Adapter<CheckOrderAdapter.ViewHolder>() {

    private val data = arrayListOf<CheckOrderVO>()
    private var listener: ((CheckOrderVO) -> Unit)? = null

    /**
     * Returns the backing list, not a copy; changes made through it show only after the caller
     * notifies the adapter.
     */
    fun getData(): MutableList<CheckOrderVO> {
        return data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.check_order_item_layout, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only PLAN and TEMP get a badge; planType is read only for PLAN orders.
        when (data[position].orderType) {
            CheckOrderTypeEnum.PLAN.value -> {
                when (data[position].planType) {
                    // Any planType other than ONE is shown as recurring, with the same colors as
                    // the temporary badge.
                    CheckPlanTypeEnum.ONE.value -> {
                        holder.planTypeTv.text = "单次"
                        holder.planTypeTv.setBackgroundColor(Color.parseColor("#FFF2E8"))
                        holder.planTypeTv.setTextColor(Color.parseColor("#FE790C"))
                    }
                    else -> {
                        holder.planTypeTv.text = "循环"
                        holder.planTypeTv.setBackgroundColor(Color.parseColor("#E3ECF2"))
                        holder.planTypeTv.setTextColor(Color.parseColor("#2B709F"))
                    }
                }
            }
            CheckOrderTypeEnum.TEMP.value -> {
                holder.planTypeTv.text = "临时"
                holder.planTypeTv.setBackgroundColor(Color.parseColor("#E3ECF2"))
                holder.planTypeTv.setTextColor(Color.parseColor("#2B709F"))
            }
        }
        holder.planNameTv.text = data[position].planName
        // scItemNum is converted to text explicitly, because an Int passed to setText would be
        // taken as a resource id.
        holder.itemNumTv.text = data[position].scItemNum.toString()
        // Keeps the first ten characters of createTime; when createTime is null, the safe call
        // yields null and the text shows empty.
        holder.planTimeTv.text = data[position].createTime?.substring(0, 10)
        // INIT shows unfinished; FIRST, SECOND and COMPLETE all show the checking label in the
        // same color; both ASYNC statuses show processing in the INIT color.
        when (data[position].status) {
            CheckOrderStatusEnum.INIT.value -> {
                holder.checkOrderStatusTv.text = "未完成"
                holder.checkOrderStatusTv.setTextColor(Color.parseColor("#FFBD00"))
            }
            CheckOrderStatusEnum.FIRST.value -> {
                holder.checkOrderStatusTv.text = "盘点中"
                holder.checkOrderStatusTv.setTextColor(Color.parseColor("#1677FF"))
            }
            CheckOrderStatusEnum.SECOND.value -> {
                holder.checkOrderStatusTv.text = "盘点中"
                holder.checkOrderStatusTv.setTextColor(Color.parseColor("#1677FF"))
            }
            CheckOrderStatusEnum.COMPLETE.value -> {
                holder.checkOrderStatusTv.text = "盘点中"
                holder.checkOrderStatusTv.setTextColor(Color.parseColor("#1677FF"))
            }
            CheckOrderStatusEnum.ASYNC_FIRST.value -> {
                holder.checkOrderStatusTv.text = "处理中"
                holder.checkOrderStatusTv.setTextColor(Color.parseColor("#FFBD00"))
            }
            CheckOrderStatusEnum.ASYNC_SECOND.value -> {
                holder.checkOrderStatusTv.text = "处理中"
                holder.checkOrderStatusTv.setTextColor(Color.parseColor("#FFBD00"))
            }
        }
        holder.itemView.setOnClickListener {
            // The order is looked up by the position captured at bind time when the click happens.
            listener?.invoke(data[position])
        }
    }

    fun setOnItemClickListener(listener: ((CheckOrderVO) -> Unit)?) {
        this.listener = listener
    }

    /**
     * Takes a non-null list and copies its elements into the backing list without a validity
     * check.
     */
    fun setData(newData: List<CheckOrderVO>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val planTypeTv: TextView = itemView.findViewById(R.id.plan_type_tv)
        val planNameTv: TextView = itemView.findViewById(R.id.plan_name_tv)
        val itemNumTv: TextView = itemView.findViewById(R.id.item_num_tv)
        val planTimeTv: TextView = itemView.findViewById(R.id.plan_time_tv)
        val checkOrderStatusTv: TextView = itemView.findViewById(R.id.check_order_status_tv)
    }
}
