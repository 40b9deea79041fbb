/*
 * Shows InventoryVO items as a striped table, each row with item name, inventory quantity and
 * amount. setData replaces the list and rebinds every row. Because data is public and mutable,
 * code that edits it directly must notify the adapter itself.
 */
package com.braberia.hdplus.pda.pda.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.pda.bean.res.InventoryVO

class InventoryQueryItemAdapter : RecyclerView.Adapter<InventoryQueryItemAdapter.ViewHolder>() {

    val data = mutableListOf<InventoryVO>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.inventory_query_item_adapter, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.itemNameTv.text = data[position].scItemName
        holder.inventoryNumTv.text = data[position].inventoryNum


        holder.inventoryAmountTv.text = data[position].inventoryAmount
        // Chosen on every bind because holders are recycled: positions 0, 2, 4 are white and 1, 3,
        // 5 get the tint. Setting both branches keeps a reused holder from carrying the wrong
        // stripe.
        holder.itemView.setBackgroundColor(
            Color.parseColor(
                if (position % 2 == 0) {
                    "#FFFFFF"
                } else {
                    "#f7faff"
                }
            )
        )

    }

    override fun getItemCount() = data.size

    /**
     * Takes a non-null list; passing an empty one clears the table.
     */
    fun setData(newData: List<InventoryVO>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemNameTv: TextView = itemView.findViewById(R.id.item_name_tv)
        val inventoryNumTv: TextView = itemView.findViewById(R.id.inventory_num_tv)

        val inventoryAmountTv: TextView = itemView.findViewById(R.id.inventory_amount_tv)
    }
}
