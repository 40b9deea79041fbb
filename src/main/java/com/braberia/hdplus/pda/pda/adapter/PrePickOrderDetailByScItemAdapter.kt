/*
 * Shows pre-pick order detail rows, each with a name, a planned quantity line, an actual quantity
 * line and a choose icon coloured by the row's isChosen flag. Callers fill the list through
 * setData, which replaces the contents and redraws every row. Tapping the icon flips isChosen on
 * the row object itself and redraws all rows. Tapping anywhere else on the row passes that object
 * to the callback set by setListener. The bind and count methods both read the shared data list,
 * so any change to it must be followed by a notify call.
 */
package com.braberia.hdplus.pda.pda.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.ktExtension.Otherwise
import com.braberia.hdplus.pda.common.ktExtension.WithData
import com.braberia.hdplus.pda.common.ktExtension.formatNum
import com.braberia.hdplus.pda.common.ktExtension.isNotValid
import com.braberia.hdplus.pda.common.ktExtension.isValid
import com.braberia.hdplus.pda.common.ktExtension.visible
import com.braberia.hdplus.pda.pda.bean.res.PrePickOrderDetailVO
import com.braberia.hdplus.pda.pda.widget.IconFontView

class PrePickOrderDetailByScItemAdapter: RecyclerView.Adapter<PrePickOrderDetailByScItemAdapter.ViewHolder>() {
    /**
     * Public and mutable, so a change made outside setData needs a notify call afterwards or
     * RecyclerView keeps a stale count.
     */
    val data = ArrayList<PrePickOrderDetailVO>()

    /**
     * Stays null until setListener is called, and row taps do nothing until then.
     */
    private var listener: ((PrePickOrderDetailVO) -> Unit)? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val scItemNameTv: TextView = itemView.findViewById(R.id.sc_item_name_tv)
        val planNumTv: TextView = itemView.findViewById(R.id.plan_num_tv)
        val actualNumTv: TextView = itemView.findViewById(R.id.actual_num_tv)
        val chooseIfv: IconFontView = itemView.findViewById(R.id.choose_ifv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pre_pick_order_detail_item_by_shop_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val store = data[position]
        holder.scItemNameTv.text = store.scItemName
        // The planned text depends on num1, not planNum. It reads as planNum plus unitName, then
        // num1 plus measureUnitName1 in full-width parentheses.
        if (store.num1.isNotValid()) {
            holder.planNumTv.text = "-"
        } else {
            holder.planNumTv.text = "${store.planNum.formatNum()}${store.unitName}（${store.num1.formatNum()}${store.measureUnitName1}）"
        }
        // Same pattern as the planned line, but it depends on num2 and uses actualNum and
        // measureUnitName2.
        if (store.num2.isNotValid()) {
            holder.actualNumTv.text = "-"
        } else {
            holder.actualNumTv.text = "${store.actualNum.formatNum()}${store.unitName}（${store.num2.formatNum()}${store.measureUnitName2}）"
        }
        // Set on every bind so that a recycled holder always shows the icon.
        holder.chooseIfv.visible()
        // Both branches set a colour because holders are reused. Setting it in only one branch
        // would carry over an earlier row's colour.
        if (store.isChosen) {
            holder.chooseIfv.setTextColor(Color.parseColor("#0075FF"))
        } else {
            holder.chooseIfv.setTextColor(Color.parseColor("#DDDDDD"))
        }
        // Changes the bound object directly, so the flag survives rebinding and is seen by anyone
        // holding the same objects. notifyDataSetChanged then redraws every row, not just this
        // one.
        holder.chooseIfv.setOnClickListener {
            store.isChosen = !store.isChosen
            notifyDataSetChanged()
        }
        // The listener is read when the tap happens, so a later setListener call also applies to
        // rows that are already bound.
        holder.itemView.setOnClickListener {
            listener?.invoke(store)
        }
    }

    fun setListener(listener: ((PrePickOrderDetailVO) -> Unit)?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return data.size
    }


    /**
     * Clears the list first, so a null or invalid list leaves the adapter empty. The non-null
     * assertion depends on isValid having rejected null.
     */
    fun setData(newData: List<PrePickOrderDetailVO>?) {
        data.clear()
        if (newData.isValid()) {
            WithData(data.addAll(newData!!))
        } else {
            Otherwise
        }
        notifyDataSetChanged()
    }
}
