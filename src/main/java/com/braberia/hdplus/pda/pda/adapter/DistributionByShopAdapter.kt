/*
 * Shows one row per shop for pre-pick distribution. setData replaces the backing list and redraws
 * everything. onBindViewHolder formats each entry's shop label, saved-versus-total counts and
 * audit date, and row taps go to the single callback registered with setListener. The callback is
 * read only when a row is tapped, so registering it after binding still reaches rows already on
 * screen.
 */
package com.braberia.hdplus.pda.pda.adapter

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.ktExtension.isValid
import com.braberia.hdplus.pda.common.ktExtension.Otherwise
import com.braberia.hdplus.pda.common.ktExtension.WithData
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.TimeUtils
import com.braberia.hdplus.pda.pda.bean.res.PrePickOrderDetailForShopVO

class DistributionByShopAdapter :
    RecyclerView.Adapter<DistributionByShopAdapter.ViewHolder>() {
    /**
     * Public so callers can read entries, but setData is the path that also refreshes the list.
     */
    val data: ArrayList<PrePickOrderDetailForShopVO> = ArrayList()

    private var listener: ((PrePickOrderDetailForShopVO) -> Unit)? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val shopNameTv: TextView = itemView.findViewById(R.id.shop_name_tv)
        val numTv: TextView = itemView.findViewById(R.id.num_tv)
        val detailNumTv: TextView = itemView.findViewById(R.id.detail_num_tv)
        val auditTimeTv: TextView = itemView.findViewById(R.id.audit_time_tv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.distribution_by_shop_item_layout,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        // The shop code goes in full-width brackets before the name.
        holder.shopNameTv.text = "【${item.shopCode}】${item.shopName}"

        // Two colored spans make one fraction: with saveNum 3 and detailNum 10 this reads "3/10",
        // with the 3 in orange and "/10" in dark grey.
        holder.numTv.text = SpannableStringBuilder().apply {
            append(AppUtil.getSpannable(item.saveNum.toString(), 15, "#ff5100", false))
            append(AppUtil.getSpannable("/${item.detailNum}", 15, "#333333", false))
        }

        holder.detailNumTv.text = SpannableStringBuilder().apply {
            append(AppUtil.getSpannable("待分拣品项数：", 15, "#999999", false))
            append(AppUtil.getSpannable(item.detailNum.toString(), 15, "#333333", false))
        }

        // Parses the full timestamp and keeps only the day, written with slashes instead of
        // dashes.
        val time = TimeUtils.string2Date(item.auditTime, "yyyy-MM-dd HH:mm:ss")
        holder.auditTimeTv.text = "审核日期：" + TimeUtils.date2String(time, "yyyy/MM/dd")

        // The lambda captures the bound item, so a tap reports the entry shown at bind time.
        holder.itemView.setOnClickListener { listener?.invoke(item) }
    }

    fun setListener(listener: ((PrePickOrderDetailForShopVO) -> Unit)?) {
        this.listener = listener
    }

    override fun getItemCount(): Int = data.size

    fun setData(newData: List<PrePickOrderDetailForShopVO>?) {
        // The list is cleared first, so null or invalid input leaves it empty rather than keeping
        // the previous rows.
        data.clear()
        if (newData.isValid()) {
            WithData(newData!!.run { data.addAll(this) })
        } else {
            Otherwise
        }
        // Runs on both branches and redraws the whole list with no per-item animations.
        notifyDataSetChanged()
    }
}
