/*
 * Lists the lines of a past stock-in order. setData diffs the incoming lines against the current
 * list, sends the resulting change events, then swaps the contents, and onBindViewHolder fills one
 * row per line. Cost and amount are masked for users whose price rule set carries the stock-in
 * price tag. The batch, production and expiry fields appear only for lines that have a batch code.
 * Every row uses the same layout and holders are reused, so any visibility set during binding must
 * be set again on every bind.
 */
package com.braberia.hdplus.pda.pda.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.ktExtension.formatNum
import com.braberia.hdplus.pda.common.ktExtension.gone
import com.braberia.hdplus.pda.common.ktExtension.visible
import com.braberia.hdplus.pda.pda.bean.res.StockInOrderVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.enums.PriceRuleTagEnum

class HistoryStockInOrderDetailAdapter :
    RecyclerView.Adapter<HistoryStockInOrderDetailAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemNameTv: TextView = itemView.findViewById(R.id.item_name_tv)
        val barcodeTv: TextView = itemView.findViewById(R.id.barcode_tv)
        val stockInUnitTv: TextView = itemView.findViewById(R.id.stock_in_unit_tv)
        val stockInNumTv: TextView = itemView.findViewById(R.id.stock_in_num_tv)
        val itemUnitTv: TextView = itemView.findViewById(R.id.item_unit_tv)
        val actualNumTv: TextView = itemView.findViewById(R.id.actual_num_tv)
        val costTv: TextView = itemView.findViewById(R.id.cost_tv)
        val actualAmountTv: TextView = itemView.findViewById(R.id.actual_amount_tv)
        val giftNumTv: TextView = itemView.findViewById(R.id.gift_num_tv)
        val produceTimeLabelTv: TextView = itemView.findViewById(R.id.produce_time_label_tv)
        val produceTimeTv: TextView = itemView.findViewById(R.id.produce_time_tv)
        val validTimeLabelTv: TextView = itemView.findViewById(R.id.valid_time_label_tv)
        val validTimeTv: TextView = itemView.findViewById(R.id.valid_time_tv)
        val batchLabelTv: TextView = itemView.findViewById(R.id.batch_label_tv)
        val batchTv: TextView = itemView.findViewById(R.id.batch_tv)
    }

    /**
     * The diff callbacks read this as the old list, so it must keep the previous contents until
     * the diff has been computed.
     */
    val data: MutableList<StockInOrderVO.StockInOrderDetailVO> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.history_stock_in_order_detail_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, po: Int) {
        // Shows the item name followed by its unit in full-width parentheses.
        holder.itemNameTv.text = StringBuilder(data[po].scItemName!!).apply {
            append("（")
            append(data[po].measureUnitName)
            append("）")
        }
        holder.barcodeTv.text = StringBuilder("条码/PLU码：").apply {
            // Uses the PLU code only when the barcode is null.
            append(data[po].barCode ?: data[po].pluCode)
        }
        holder.actualNumTv.text = data[po].actualNum.formatNum()
        holder.giftNumTv.text = data[po].actualGiftNum.formatNum()

        //用户价格规则含入库价格标记时，成本价、金额显示为“-”
        val priceAuto = AppStatics.sUserVO?.priceRuleSet
            ?.contains(PriceRuleTagEnum.STOCK_IN_PRICE.value) == true
        // A missing user or a missing rule set makes priceAuto false, so the real cost and amount
        // are shown.
        if (priceAuto) {
            holder.costTv.text = "-"
            holder.actualAmountTv.text ="-"
        } else {
            holder.costTv.text = data[po].cost.formatNum()
            holder.actualAmountTv.text = data[po].actualAmount.formatNum()
        }
        // Stock-in unit and quantity come from the second unit fields. The item unit is the same
        // measureUnitName shown after the name.
        holder.stockInUnitTv.text = data[po].measureUnitName2
        holder.itemUnitTv.text = data[po].measureUnitName
        holder.stockInNumTv.text = data[po].num2.formatNum()
        holder.actualNumTv.text = data[po].actualNum.formatNum()
        // Both branches set all six batch views because holders are recycled. Skipping one would
        // leave a previous row's visibility in place.
        if (data[po].inventoryBatchCode != null) {
            visible(holder.produceTimeLabelTv)
            visible(holder.produceTimeTv)
            visible(holder.validTimeLabelTv)
            visible(holder.validTimeTv)
            visible(holder.batchLabelTv)
            visible(holder.batchTv)

            holder.batchTv.text = data[po].inventoryBatchCode

            // Keeps the first ten characters, which is the date part of a "yyyy-MM-dd ..." value.
            // A null time shows "-".
            holder.produceTimeTv.text = data[po].produceTime?.substring(0, 10) ?: "-"
            holder.validTimeTv.text = data[po].validTime?.substring(0, 10) ?: "-"
        } else {
            gone(holder.produceTimeLabelTv)
            gone(holder.produceTimeTv)
            gone(holder.validTimeLabelTv)
            gone(holder.validTimeTv)
            gone(holder.batchLabelTv)
            gone(holder.batchTv)
        }
    }

    override fun getItemCount(): Int = data.size

    fun setData(newData: List<StockInOrderVO.StockInOrderDetailVO>) {
        // The diff runs synchronously on the calling thread, so large lists cost time there.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return data.size
            }

            override fun getNewListSize(): Int {
                return newData.size
            }

            // Identity and content both use equals, so an edited line is reported as a removal
            // plus an insertion rather than as a change.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return data[oldItemPosition] == newData[newItemPosition]
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return data[oldItemPosition] == newData[newItemPosition]
            }

        })
        // Notifies the adapter while data still holds the old lines. The swap to the new lines
        // follows immediately below.
        diffResult.dispatchUpdatesTo(this)
        // The list is replaced only after the diff, so the callbacks above compare against the old
        // contents.
        data.clear()
        data.addAll(newData)
    }
}
