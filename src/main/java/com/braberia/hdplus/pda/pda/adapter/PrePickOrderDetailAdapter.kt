/*
 * Shows each shop or customer line of a pre-pick order with its planned and actual quantities, and
 * optionally a selection mark on each row. Selection state lives in each PrePickOrderDetailVO's
 * isChosen field, so it survives view recycling and stays with the objects passed to setData.
 * Tapping the mark flips that field and rebinds the list, and tapping a row passes the VO to the
 * listener when one is set.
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
import com.braberia.hdplus.pda.common.ktExtension.isNotValid
import com.braberia.hdplus.pda.common.ktExtension.isValid
import com.braberia.hdplus.pda.common.ktExtension.visible
import com.braberia.hdplus.pda.pda.bean.res.PrePickOrderDetailVO
import com.braberia.hdplus.pda.pda.widget.IconFontView

class PrePickOrderDetailAdapter : RecyclerView.Adapter<PrePickOrderDetailAdapter.ViewHolder>() {

    private var listener: ((PrePickOrderDetailVO) -> Unit)? = null

    private var needShowChoose = false // 是否需要显示选择框

    val data = arrayListOf<PrePickOrderDetailVO>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.pre_pick_order_detail_item_layout, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vo = data[position]
        // Falls back to bcustomerName when shopName is null.
        holder.tenantNameTv.text = vo.shopName ?: vo.bcustomerName

        // When num1.isNotValid() holds, a dash replaces the whole planned text. Otherwise, with
        // planNum 2, unitName box, num1 24 and no measureUnitName1, the text reads 2box（24box）,
        // provided formatNum renders 2 and 24 that way.
        if (vo.num1.isNotValid()) {
            holder.planNumTv.text = "-"
        } else {
            holder.planNumTv.text = "${vo.planNum.formatNum()}${vo.unitName}（${vo.num1.formatNum()}${vo.measureUnitName1
                ?: vo.unitName}）"
        }

        if (vo.num2.isNotValid()) {
            holder.actualNumTv.text = "-"
        } else {
            holder.actualNumTv.text = "${vo.actualNum.formatNum()}${vo.unitName}（${vo.num2.formatNum()}${vo.measureUnitName2
                ?: vo.unitName}）"
        }

        // setNeedShowChoose does not refresh the list itself, so a change only appears on the next
        // bind, for example after setData.
        if (needShowChoose) {
            holder.chooseIfv.visible()
            if (vo.isChosen) {
                holder.chooseIfv.setTextColor(Color.parseColor("#0075FF"))
            } else {
                holder.chooseIfv.setTextColor(Color.parseColor("#DDDDDD"))
            }
            // Flips the flag on the VO and rebinds all rows so the mark picks up its new colour.
            holder.chooseIfv.setOnClickListener {
                vo.isChosen = !vo.isChosen
                notifyDataSetChanged()
            }

        } else {
            holder.chooseIfv.gone()
        }

        holder.itemView.setOnClickListener {
            listener?.invoke(vo)
        }
    }

    fun setListener(listener: ((PrePickOrderDetailVO) -> Unit)?) {
        this.listener = listener
    }

    fun setNeedShowChoose(needShowChoose: Boolean) {
        this.needShowChoose = needShowChoose
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setData(newData: List<PrePickOrderDetailVO>?) {
        data.clear()
        // When newData does not pass isValid(), data stays empty, yet the adapter is still
        // notified so that old rows disappear.
        if (newData.isValid()) {
            data.addAll(newData!!)
        }
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tenantNameTv: TextView = itemView.findViewById(R.id.tenant_name_tv)
        val planNumTv: TextView = itemView.findViewById(R.id.plan_num_tv)
        val actualNumTv: TextView = itemView.findViewById(R.id.actual_num_tv)
        val chooseIfv: IconFontView = itemView.findViewById(R.id.choose_ifv)
    }
}
