/*
 * Binds a list of ScItemVO rows showing name, barcode/PLU, base unit and unit cost. A row gets the
 * chooseIv mark when any detail in either the already-selected or the newly-selected stock-in
 * detail set has the same scItemId. Tapping a row only passes that item to the listener. The
 * adapter never changes the two sets itself, so whoever updates them must also refresh the adapter
 * before the marks change.
 */
package com.braberia.hdplus.pda.pda.adapter

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.ktExtension.gone
import com.braberia.hdplus.pda.common.ktExtension.isValid
import com.braberia.hdplus.pda.common.ktExtension.keepDigit
import com.braberia.hdplus.pda.common.ktExtension.visible
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO
import com.braberia.hdplus.pda.pda.bean.res.StockInOrderVO
import com.braberia.hdplus.pda.pda.widget.IconFontView

/**
 * 商品选择列表，已选或新选入库明细中的商品显示选中标记
 */
class PurchaseStockInScItemSelectAdapter :
    RecyclerView.Adapter<PurchaseStockInScItemSelectAdapter.ViewHolder>() {

    /**
     * Rows behind the list, replaced as a whole by setData and read by position in
     * onBindViewHolder.
     */
    private val data: ArrayList<ScItemVO> = ArrayList()

    /**
     * Details already on the order, and a row is marked when one of them has the row's scItemId.
     * Assigning this does not redraw, so call setData or a notify method afterwards.
     */
    var alreadySelectStockInOrderDetailSet: Set<StockInOrderVO.StockInOrderDetailVO>? = null

    /**
     * Details picked in this session, checked only when no already-selected detail matches.
     * Assigning this does not redraw either.
     */
    var newSelectStockInOrderDetailSet: Set<StockInOrderVO.StockInOrderDetailVO>? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val scItemNameTv: TextView = itemView.findViewById(R.id.sc_item_name_tv)
        val pluBarcodeTv: TextView = itemView.findViewById(R.id.plu_barcode_tv)
        val unitNameTv: TextView = itemView.findViewById(R.id.unit_name_tv)
        val costTv: TextView = itemView.findViewById(R.id.cost_tv)
        val chooseIfv: IconFontView = itemView.findViewById(R.id.choose_ifv)
        val chooseIv: ImageView = itemView.findViewById(R.id.choose_iv)
    }

    /**
     * Receives the tapped row's item, and while it is null taps do nothing.
     */
    private var listener: ((ScItemVO) -> Unit)? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                com.braberia.hdplus.pda.R.layout.sc_item_item_layout,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vo = data[position]
        holder.scItemNameTv.text = vo.scItemName
        holder.pluBarcodeTv.text = "条码/PLU码：${vo.pluBarCode}"
        val itemUnitRelationVOList = vo.itemUnitRelationVOList
        // 基本单位为 preference == 0 的单位
        val vo1 = itemUnitRelationVOList?.firstOrNull { it.preference == 0 }

        val builder = SpannableStringBuilder()
        // Label and value are separate spans so they can take different colors inside one
        // TextView.
        builder.append(AppUtil.getSpannable("基本单位：", 15, "#999999", false))
        builder.append(
            AppUtil.getSpannable(
                vo1?.measureUnitName.toString(),
                15,
                "#333333",
                false
            )
        )
        holder.unitNameTv.text = builder


        val builder3 = SpannableStringBuilder()
        builder3.append(AppUtil.getSpannable("单价：", 15, "#999999", false))
        builder3.append(
            AppUtil.getSpannable(
                keepDigit(vo.cost, 2),
                15,
                "#333333",
                false
            )
        )
        holder.costTv.text = builder3


        // The icon-font marker is hidden on every bind, because in this list selection is shown
        // only through chooseIv.
        holder.chooseIfv.gone()

        // Matching compares scItemId, not object equality. Example: if the already set holds a
        // detail with scItemId "7", row 7 shows chooseIv without checking the new set. If neither
        // set holds "7", or both are null, chooseIv is set gone so a recycled holder does not keep
        // an earlier row's mark.
        val vo2 = alreadySelectStockInOrderDetailSet?.firstOrNull {
            it.scItemId == vo.scItemId
        }

        if (vo2 == null){
            val vo3 = newSelectStockInOrderDetailSet?.firstOrNull {
                it.scItemId == vo.scItemId
            }
            if (vo3 == null){
                holder.chooseIv.gone()
            }else{
                holder.chooseIv.visible()
            }
        }else{
            holder.chooseIv.visible()
        }

        // Attached again on every bind so the click reports this position's vo rather than the
        // item a recycled holder showed before.
        holder.itemView.setOnClickListener {
            listener?.invoke(vo)
        }
    }

    fun setListener(listener: ((ScItemVO) -> Unit)?) {
        this.listener = listener
    }

    /**
     * Copies the elements into the internal list, so later changes to the caller's list stay
     * hidden until setData runs again. When newData fails isValid, the list stays empty.
     */
    fun setData(newData: List<ScItemVO>?) {
        data.clear()
        if (newData.isValid()) {
            data.addAll(newData!!)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
