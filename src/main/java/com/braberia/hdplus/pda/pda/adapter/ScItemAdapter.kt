/*
 * Shows the same item rows as a multi-select list. A row counts as chosen when its scItemId is in
 * alreadySelectScItemIdSet or matches an item in newSelectScItemSet, and chooseIfv turns blue
 * (#0075FF) when chosen and grey (#BFBFBF) otherwise. A tap on a row that is not locked toggles it
 * in newSelectScItemSet, calls the listener and then redraws the whole list. The new set is public
 * and its contents can be read or replaced from outside, while the locked ids are set through a
 * setter that does not redraw.
 */
package com.braberia.hdplus.pda.pda.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.ktExtension.isValid
import com.braberia.hdplus.pda.common.ktExtension.keepDigit
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO
import com.braberia.hdplus.pda.pda.widget.IconFontView

/**
 * 商品多选列表，点击切换新选商品，已选商品不可取消
 */
class ScItemAdapter : RecyclerView.Adapter<ScItemAdapter.ViewHolder>() {

    private val data: ArrayList<ScItemVO> = ArrayList()

    /**
     * Ids locked as chosen: these rows always show blue and ignore taps, and null means no id is
     * locked.
     */
    private var alreadySelectScItemIdSet: Set<String>? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val scItemNameTv: TextView = itemView.findViewById(R.id.sc_item_name_tv)
        val pluBarcodeTv: TextView = itemView.findViewById(R.id.plu_barcode_tv)
        val unitNameTv: TextView = itemView.findViewById(R.id.unit_name_tv)
        val costTv: TextView = itemView.findViewById(R.id.cost_tv)
        val chooseIfv: IconFontView = itemView.findViewById(R.id.choose_ifv)
    }

    /**
     * Called with no arguments after each toggle and before the redraw. It carries no item, so the
     * current picks have to be read from newSelectScItemSet.
     */
    private var listener: (() -> Unit)? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                com.braberia.hdplus.pda.R.layout.sc_item_item_layout,
                parent,
                false
            )
        )
    }

    /**
     * Holds whole ScItemVO objects, but every lookup compares scItemId. The tap handler adds only
     * when no element shares the id, so taps never leave two entries with the same id. Assigning a
     * new set does not redraw.
     */
    var newSelectScItemSet: HashSet<ScItemVO> = HashSet()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vo = data[position]
        holder.scItemNameTv.text = vo.scItemName
        holder.pluBarcodeTv.text = "条码/PLU码：${vo.pluBarCode}"
        val itemUnitRelationVOList = vo.itemUnitRelationVOList
        // 基本单位为 preference == 0 的单位
        val vo1 = itemUnitRelationVOList?.firstOrNull { it.preference == 0 }

        val builder = SpannableStringBuilder()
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


        // The locked check runs first, so a locked id is blue whatever the new set holds. Example:
        // locked {"A"} and new set {B} make rows A and B blue and every other row grey.
        if (alreadySelectScItemIdSet?.contains(vo.scItemId) == true) {
            holder.chooseIfv.setTextColor(Color.parseColor("#0075FF"))
        }else{
            // Maps the set to ids on each bind, so the comparison goes by scItemId rather than
            // ScItemVO equality.
            if (newSelectScItemSet.map { it.scItemId }.contains(vo.scItemId) == false) {
                holder.chooseIfv.setTextColor(Color.parseColor("#BFBFBF"))
            } else {
                holder.chooseIfv.setTextColor(Color.parseColor("#0075FF"))
            }
        }

        holder.itemView.setOnClickListener {
            // Locked rows return before touching the set or the listener, so they cannot be
            // deselected.
            if (alreadySelectScItemIdSet?.contains(vo.scItemId) == true) {
                return@setOnClickListener
            }
            if (newSelectScItemSet.map { it.scItemId }.contains(vo.scItemId) == true) {
                // Finds the stored element with the same id and removes that instance, since the
                // tapped vo may be a different object. Example: with B picked, tapping B removes
                // it and the row turns grey, while tapping C adds it and that row turns blue.
                newSelectScItemSet
                    .firstOrNull { it.scItemId == vo.scItemId }
                    ?.let { newSelectScItemSet.remove(it) }
            } else {
                newSelectScItemSet.add(vo)
            }
            listener?.invoke()
            // Redraws every row so the tapped row's color follows the changed set.
            notifyDataSetChanged()
        }
    }

    fun setListener(listener: (() -> Unit)?) {
        this.listener = listener
    }

    /**
     * Replaces only the rows, and newSelectScItemSet and the locked ids are kept, so picks carry
     * over to the new list.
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

    fun getAlreadySelectScItemIdSet(): Set<String>? {
        return alreadySelectScItemIdSet
    }

    /**
     * Stores the set without redrawing. Set it before setData, or notify afterwards, for the
     * colors to match.
     */
    fun setAlreadySelectScItemIdSet(alreadySelectScItemIdSet: Set<String>?) {
        this.alreadySelectScItemIdSet = alreadySelectScItemIdSet
    }
}
