/*
 * Shows an item's measure units as a list and keeps a single selected unit by id. Tapping a row
 * stores its measureUnitId in selectUnitId and redraws all rows. The tapped row then gets the
 * highlighted background and every other row gets the plain one. Callers read selectUnitId to
 * learn the choice.
 */
package com.braberia.hdplus.pda.pda.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.ktExtension.Otherwise
import com.braberia.hdplus.pda.common.ktExtension.WithData
import com.braberia.hdplus.pda.common.ktExtension.isValid
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO.ItemUnitRelationVO

class UnitSelectAdapter : RecyclerView.Adapter<UnitSelectAdapter.ViewHolder>() {
    private val data = ArrayList<ItemUnitRelationVO>()
    private var listener: ((ItemUnitRelationVO) -> Unit)? = null
    /**
     * Compared with measureUnitId on each bind, so a caller can set it before setData to preselect
     * a unit.
     */
    var selectUnitId:String = ""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.unit_select_item_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data[position].apply {
            holder.unitNameTv.text = this.measureUnitName
            if (selectUnitId == this.measureUnitId){
                holder.itemView.setBackgroundResource(R.drawable.bg_171677ff_4_stroke_1677ff_1)
            }else{
                holder.itemView.setBackgroundResource(R.drawable.bg_ffffff_4_stroke_979797_1)
            }
            holder.itemView.setOnClickListener {
                // Rebinding every row clears the previous highlight, since each bind sets the
                // background one way or the other.
                selectUnitId = this.measureUnitId.toString()
                notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newData: List<ItemUnitRelationVO>?) {
        // Cleared first, so null or invalid input leaves no rows. selectUnitId is kept across
        // reloads.
        this.data.clear()
        if (newData.isValid()) {
            WithData(this.data.addAll(newData!!))
        } else {
            Otherwise
        }
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val unitNameTv = itemView.findViewById<TextView>(R.id.unit_name_tv)
    }
}
