/*
 * Shows InventoryDetailVO rows as a single-choice list, each with batch code, quantity and amount,
 * plus an icon whose colour marks the chosen row. The choice is held only as
 * selectInventoryBatchId and is compared against each row's detailId during binding. Tapping a row
 * stores that row's id and rebinds every row, so the old row and the new row both change colour.
 * getSelectData searches the current data for that id, so it returns null when no row matches.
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
import com.braberia.hdplus.pda.common.ktExtension.isValid
import com.braberia.hdplus.pda.common.ktExtension.keepDigit
import com.braberia.hdplus.pda.pda.bean.res.InventoryDetailVO
import com.braberia.hdplus.pda.pda.widget.IconFontView

class InventoryBatchSelectAdapter : RecyclerView.Adapter<InventoryBatchSelectAdapter.ViewHolder>() {

    private val data = arrayListOf<InventoryDetailVO>()

    /**
     * The setter notifies nothing, so a caller assigning this directly must trigger a rebind to
     * update the icons.
     */
    var selectInventoryBatchId = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.inventory_batch_select_item_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val vo = data[position]
        if (selectInventoryBatchId == vo.detailId) {
            holder.selectIfv.setTextColor(Color.parseColor("#0075FF"))
        } else {
            // The else branch resets a recycled holder that last showed the selected row.
            holder.selectIfv.setTextColor(Color.parseColor("#cccccc"))
        }

        holder.inventoryBatchCodeTv.text = "批次号：${vo.batchCode}"
        holder.numTv.text = vo.num.keepDigit(3)
        holder.amountTv.text = vo.inventoryAmount.keepDigit(2)
        holder.itemView.setOnClickListener {
            selectInventoryBatchId = vo.detailId.toString()
            // A full rebind is required because the previously highlighted row, wherever it is,
            // must lose its colour.
            notifyDataSetChanged()
        }
    }

    fun setData(newData: List<InventoryDetailVO>?) {
        // The selection is not reset here, so it survives a reload whenever a row with the same
        // detailId is still present.
        data.clear()
        if (newData.isValid()) {
            WithData(data.addAll(newData!!))
        } else {
            Otherwise
        }
        notifyDataSetChanged()
    }

    fun getSelectData(): InventoryDetailVO? {
        // find returns the first match; if two rows shared a detailId, both would be highlighted,
        // but only the first is returned.
        return data.find {
            it.detailId == selectInventoryBatchId
        }
    }

    override fun getItemCount() = data.size


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val selectIfv: IconFontView = itemView.findViewById(R.id.select_ifv)
        val inventoryBatchCodeTv: TextView = itemView.findViewById(R.id.inventory_batch_code_tv)
        val numTv: TextView = itemView.findViewById(R.id.num_tv)
        val amountTv: TextView = itemView.findViewById(R.id.amount_tv)
    }
}
