/*
 * Shows a list of suppliers, one name per row, with a check icon on the row whose supplierId
 * matches selectedSupplierVO. Callers fill the rows through setData and receive taps through the
 * callback set by setOnClickListener. The adapter never changes the selection itself.
 */
package com.braberia.hdplus.pda.pda.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.ktExtension.gone
import com.braberia.hdplus.pda.common.ktExtension.visible
import com.braberia.hdplus.pda.pda.bean.res.SupplierVO
import com.braberia.hdplus.pda.pda.widget.IconFontView

class SupplierAdapter : RecyclerView.Adapter<SupplierAdapter.ViewHolder>() {
    val data = mutableListOf<SupplierVO>()
    /**
     * Matched by supplierId, not by object identity. Assigning it does not redraw any rows, so a
     * refresh must follow.
     */
    var selectedSupplierVO:SupplierVO?=null
    /**
     * Starts as a no-op, so taps before setOnClickListener do nothing.
     */
    private var listener: (SupplierVO) -> Unit = {}
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.supplier_item_layout,parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.supplierNameTv.text = data[position].supplierName
        // Hidden first because a recycled holder may still show the icon from an earlier row.
        holder.selectIfv.gone()
        selectedSupplierVO?.let {
            if (data[position].supplierId == it.supplierId){
                holder.selectIfv.visible()
            }
        }

        holder.itemView.setOnClickListener {
            listener(data[position])
        }


    }

    override fun getItemCount(): Int {
        return data.size
    }





    @SuppressLint("NotifyDataSetChanged")
    fun setData(newData: List<SupplierVO>) {
        // Replaces the whole list and then redraws every row.
        this.data.clear()
        this.data.addAll(newData)
        this.notifyDataSetChanged()
    }

    fun setOnClickListener(listener: (SupplierVO) -> Unit){
        this.listener = listener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val supplierNameTv = itemView.findViewById<TextView>(R.id.supplier_name_tv)
        val selectIfv = itemView.findViewById<IconFontView>(R.id.select_ifv)

    }
}
