/*
 * Binds check-order detail lines to rows showing the item name with its unit, a barcode or PLU
 * code, an optional batch code and optional counts. setData replaces the list and redraws every
 * row. A tap on a row passes that row's CheckOrderDetailVO to listener, which is set through
 * setOnClickListener or the public property. Visibility is set in both branches of each check
 * because rows are recycled.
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

class SingleFirstCheckOrderDetailAdapter : RecyclerView.Adapter<SingleFirstCheckOrderDetailAdapter.ViewHolder>() {

    /**
     * The listener is read when the tap happens, so one set after binding still works; while it is
     * null, taps do nothing.
     */
    var listener : ((CheckOrderDetailVO) -> Unit)? = null
    /**
     * Public and mutable; changes made directly to it need a notify call before the list shows
     * them.
     */
    val data: MutableList<CheckOrderDetailVO> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.single_first_check_order_detail_item_layout,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // scItemName must not be null here, or !! throws. The unit name follows in full-width
        // parentheses, e.g. Milk（box）.
        holder.itemNameTv.text = StringBuilder(data[position].scItemName!!).apply {
            append("（")
            append(data[position].unitName)
            append("）")
        }

        holder.itemCodeTv.text = StringBuilder("条码/PLU码：").apply {
            // Uses the barcode, or pluCode when barCode is null.
            append(data[position].barCode ?: data[position].pluCode)
        }

        // The batch icon, label and value are shown or hidden together, depending on whether
        // AppUtil.isBatchEnabled accepts the item's inventoryManageType.
        if (AppUtil.isBatchEnabled(data[position].inventoryManageType)){
            holder.itemBatchIconTv.visible()
            holder.itemBatchLabelTv.visible()
            holder.itemBatchTv.visible()
            holder.itemBatchTv.text = data[position].inventoryBatchCode
        }else{
            holder.itemBatchIconTv.gone()
            holder.itemBatchLabelTv.gone()
            holder.itemBatchTv.gone()
        }

        // When num1 is null, all five count views are hidden. Otherwise, num1 is shown with the
        // measureUnitId1Name unit and firstNum is shown as the base count.
        if (data[position].num1 == null){
            holder.itemCheckNumLabelTv.gone()
            holder.itemCheckNumTv.gone()
            holder.itemCheckNumUnitTv.gone()

            holder.itemCheckBaseNumLabelTv.gone()
            holder.itemCheckBaseNumTv.gone()
        }else{
            holder.itemCheckNumLabelTv.visible()
            holder.itemCheckNumTv.visible()
            holder.itemCheckNumUnitTv.visible()

            holder.itemCheckBaseNumLabelTv.visible()
            holder.itemCheckBaseNumTv.visible()

            holder.itemCheckNumTv.text = data[position].num1.formatNum()
            holder.itemCheckBaseNumTv.text = data[position].firstNum.formatNum()

            holder.itemCheckNumUnitTv.text = StringBuilder("（")
                .apply {
                    append(data[position].measureUnitId1Name)
                    append("）")
                }
        }

        holder.itemView.setOnClickListener {
            listener?.invoke(data[position])
        }
    }

    /**
     * The old items are always cleared first, so an empty list empties the view.
     */
    fun setData(newData:List<CheckOrderDetailVO>){
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * Gives the listener property a non-null value.
     */
    fun setOnClickListener(listener:(CheckOrderDetailVO) -> Unit){
        this@SingleFirstCheckOrderDetailAdapter.listener = listener
    }

    /**
     * Each view is looked up once when the holder is created and then reused on every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemNameTv = itemView.findViewById<TextView>(R.id.item_name_tv) // 商品名称
        val itemCodeTv = itemView.findViewById<TextView>(R.id.item_code_tv) // 商品条码
        val itemBatchLabelTv = itemView.findViewById<TextView>(R.id.item_batch_label_tv) // 批次标签
        val itemBatchTv = itemView.findViewById<TextView>(R.id.item_batch_tv) // 商品批号
        val itemCheckNumTv = itemView.findViewById<TextView>(R.id.item_check_num_tv) // 盘点数量
        val itemCheckNumUnitTv = itemView.findViewById<TextView>(R.id.item_check_num_unit_tv) // 盘点数量单位
        val itemCheckBaseNumTv = itemView.findViewById<TextView>(R.id.item_check_base_num_tv) // 盘点基本数量
        val itemBatchIconTv = itemView.findViewById<TextView>(R.id.item_batch_icon_tv) // 批号图标
        val itemCheckNumLabelTv = itemView.findViewById<TextView>(R.id.item_check_num_label_tv) // 盘点数量标签
        val itemCheckBaseNumLabelTv = itemView.findViewById<TextView>(R.id.item_check_base_num_label_tv) // 盘点基本数量标签
    }
}
