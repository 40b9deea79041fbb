/*
 * Displays PickBatchVO batches as rows, each with the batch name, memo, a progress bar and a
 * saved/total count. setData replaces the whole backing list and redraws it. onBindViewHolder
 * fills a recycled row from the batch at its position and wires a tap on it to the callback stored
 * by setListener. The callback is read only when a row is tapped, so it may be set or replaced
 * after rows are bound.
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
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.PickBatchVO
import com.braberia.hdplus.pda.pda.widget.roundCornerProgressBar.RoundCornerProgressBar

class InventoryBatchAdapter : RecyclerView.Adapter<InventoryBatchAdapter.ViewHolder>() {

    /**
     * Owned by the adapter and changed only through setData, so getItemCount always matches what
     * was last notified.
     */
    private val data = arrayListOf<PickBatchVO>()

    /**
     * Null makes taps do nothing; it is looked up at tap time, so a later setListener also affects
     * rows already on screen.
     */
    private var listener: ((PickBatchVO) -> Unit)? = null

    fun setListener(listener: ((PickBatchVO) -> Unit)?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.inventory_batch_item_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val vo = data[position]

        holder.inventoryBatchNameTv.text = vo.batchName
        holder.memoTv.text = vo.memo
        // A missing detail count counts as zero, so no division by zero happens
        if ((vo.detailNum ?: 0) != 0) {
            // Percent as a float: saveNum 3 of detailNum 4 gives 3 * 100f / 4 = 75.0, and the
            // float multiply keeps 1 of 3 at 33.33 rather than 33. There is no clamping, so
            // saveNum above detailNum gives more than 100.
            holder.numPb.progress = (vo.saveNum?:0) * 100f / (vo.detailNum?:0)
        } else {
            // Needed because holders are recycled; without it a row would keep the previous
            // batch's progress.
            holder.numPb.progress = 0f
        }

        // The count is built from two styled pieces, saveNum and then "/detailNum", each at size
        // 15 in its own colour, so 3 and 4 read as "3/4".
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(
            AppUtil.getSpannable(
                "${vo.saveNum?:0}",
                15,
                "#FF5100",
                false
            )
        )
        spannableStringBuilder.append(
            AppUtil.getSpannable(
                "/${vo.detailNum?:0}",
                15,
                "#333333",
                false
            )
        )

        holder.numTv.text = spannableStringBuilder

        // The lambda captures this binding's vo, and each rebind replaces it, so a recycled view
        // reports the batch it currently shows.
        holder.itemView.setOnClickListener {
            listener?.invoke(vo)
        }
    }

    fun setData(newData: List<PickBatchVO>?) {
        // Cleared first, so input that isValid rejects leaves an empty list instead of the old
        // rows.
        data.clear()
        if (newData.isValid()) {
            WithData(data.addAll(newData!!))
        } else {
            Otherwise
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val inventoryBatchNameTv: TextView = itemView.findViewById(R.id.inventory_batch_name_tv)
        val memoTv : TextView = itemView.findViewById(R.id.memo_tv)
        val numPb : RoundCornerProgressBar = itemView.findViewById(R.id.num_pb)
        val numTv : TextView = itemView.findViewById(R.id.num_tv)
    }
}
