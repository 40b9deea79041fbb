/*
 * Shows the lines of a second stock count as a list, each with the item's name and unit, its code,
 * an optional batch, both count quantities and, while the count is open, the first count's
 * difference. The caller fills the list through setData and sets workType and a click listener.
 * Each bind reads only the item at its position, plus workType and the current user's price rules.
 * Any visibility that a field can change is set in both branches, because RecyclerView reuses
 * holders for other rows.
 */
package com.braberia.hdplus.pda.pda.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.ktExtension.formatNum
import com.braberia.hdplus.pda.common.ktExtension.gone
import com.braberia.hdplus.pda.common.ktExtension.visible
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.enums.CheckWorkTypeEnum
import com.braberia.hdplus.pda.pda.enums.PriceRuleTagEnum

class SecondCheckOrderDetailAdapter : RecyclerView.Adapter<SecondCheckOrderDetailAdapter.ViewHolder>() {

    val data:MutableList<CheckOrderDetailVO> = mutableListOf()

    /**
     * Read only in onBindViewHolder, so set it before setData, or rebind after changing it. CLOSE
     * hides the four difference views; any other value shows them.
     */
    var workType:Int = CheckWorkTypeEnum.OPEN.value

    var listener:((CheckOrderDetailVO)->Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.second_check_order_detail_item_layout,parent,false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // scItemName must be non-null, or the bind throws a NullPointerException.
        holder.itemNameTv.text = "${data[position].scItemName!!}（${data[position].unitName}）"

        // Falls back to pluCode only when barCode is null. An empty barCode is still shown.
        holder.itemCodeTv.text = "条码/PLU码：${data[position].barCode ?: data[position].pluCode}"

        // Label, icon and batch number are shown or hidden together, so a batched row and a plain
        // row look right on a reused holder.
        if (AppUtil.isBatchEnabled(data[position].inventoryManageType)) {
            holder.itemBatchLabelTv.visible()
            holder.itemBatchIconTv.visible()
            holder.itemBatchTv.visible()

            holder.itemBatchTv.text = data[position].inventoryBatchCode
        }else {
            holder.itemBatchTv.gone()
            holder.itemBatchIconTv.gone()
            holder.itemBatchLabelTv.gone()
        }

        holder.itemSecondCheckNumTv.text = data[position].num2.formatNum()

        if (data[position].measureUnitId2Name != null) {
            holder.itemSecondCheckNumUnitTv.text = "（${data[position].measureUnitId2Name}）"
        } else {
            // Clears text left over from a recycled row whose unit was non-null.
            holder.itemSecondCheckNumUnitTv.text = ""
        }

        holder.itemSecondCheckBaseNumTv.text = data[position].secondNum.formatNum()

        holder.itemFirstCheckBaseNumTv.text = data[position].firstNum.formatNum()

        if (CheckWorkTypeEnum.CLOSE.value == workType) {
            holder.differNumLabelTv.gone()
            holder.differNumTv.gone()
            holder.differAmountLabelTv.gone()
            holder.differAmountTv.gone()
        } else {

            holder.differNumLabelTv.visible()
            holder.differNumTv.visible()
            holder.differAmountLabelTv.visible()
            holder.differAmountTv.visible()

            holder.differNumTv.text = data[position].firstLostNum.formatNum()

            // 用户价格规则包含成本价时，差异金额显示为 "-"
            if(AppStatics.sUserVO?.priceRuleSet?.contains(PriceRuleTagEnum.COST.value) == true){
                holder.differAmountTv.text = "-"
            }else{
                holder.differAmountTv.text = data[position].firstLostAmount
            }
        }

        holder.itemView.setOnClickListener {
            // The position is captured at bind time, so the listener gets the item held at that
            // index when the row is clicked.
            listener?.invoke(data[position])
        }
    }

    /**
     * Replaces the whole list, then redraws every row.
     */
    fun setData(s:List<CheckOrderDetailVO>){
        data.clear()
        data.addAll(s)
        notifyDataSetChanged()
    }

    fun setOnClickListener(l:(CheckOrderDetailVO)->Unit){
        listener = l
    }
    /**
     * Finds each view once per inflated row, so binding does not repeat findViewById.
     */
    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        //选品名称（规格）
        val itemNameTv: TextView = itemView.findViewById(R.id.item_name_tv)
        //条码/PLU码
        val itemCodeTv:TextView = itemView.findViewById(R.id.item_code_tv)
        //批次label
        val itemBatchLabelTv:TextView = itemView.findViewById(R.id.item_batch_label_tv)
        //批次号
        val itemBatchTv:TextView = itemView.findViewById(R.id.item_batch_tv)
        //二次盘点数量
        val itemSecondCheckNumTv:TextView = itemView.findViewById(R.id.item_second_check_num_tv)
        //二次盘点数量的规格
        val itemSecondCheckNumUnitTv:TextView = itemView.findViewById(R.id.item_second_check_num_unit_tv)
        //二次盘点基准数量
        val itemSecondCheckBaseNumTv:TextView = itemView.findViewById(R.id.item_second_check_base_num_tv)
        //首次盘点基准数量
        val itemFirstCheckBaseNumTv:TextView = itemView.findViewById(R.id.item_first_check_base_num_tv)
        //首次盘点差异数量label
        val differNumLabelTv:TextView = itemView.findViewById(R.id.differ_num_label_tv)
        //首次盘点差异数量
        val differNumTv:TextView = itemView.findViewById(R.id.differ_num_tv)
        //首次盘点差异金额
        val differAmountTv:TextView = itemView.findViewById(R.id.differ_amount_tv)
        //首次盘点差异金额label
        val differAmountLabelTv:TextView = itemView.findViewById(R.id.differ_amount_label_tv)

        /**
         * Batch icon, toggled together with the batch label and number.
         */
        val itemBatchIconTv:TextView = itemView.findViewById(R.id.item_batch_icon_tv)
    }

}
