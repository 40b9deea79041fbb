/*
 * Shows a two-level list of shop groups and turns taps into a set of selected group ids for a
 * listener. The selected parent id, the selected child id and each item's isExpanded flag are
 * shared by the bind code and the click handlers. A tap first updates that state, then calls
 * onGroupSelect to report the ids, then calls notifyDataSetChanged so that every row rebinds. Each
 * rebind recolours the rows and rebuilds the child rows of the expanded parent.
 */
package com.braberia.hdplus.pda.pda.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.ktExtension.gone
import com.braberia.hdplus.pda.common.ktExtension.isValid
import com.braberia.hdplus.pda.common.ktExtension.visible
import com.braberia.hdplus.pda.pda.bean.res.ShopGroupVO
import com.braberia.hdplus.pda.pda.widget.IconFontView

class ShopGroupAdapter : RecyclerView.Adapter<ShopGroupAdapter.ViewHolder>() {

    /**
     * Receives the ids chosen after each tap; while it is null, taps still change selection and
     * redraw the list.
     */
    private var listener: ((Set<String>) -> Unit)? = null

    private val data = ArrayList<ShopGroupVO>()

    /**
     * An empty string means nothing is selected; parent and child selection are kept separately.
     */
    private var selectParentShopGroupId = ""
    private var selectChildShopGroupId = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.shop_group_item_layout,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vo = data[position]

        holder.groupNameTv.text = vo.groupName

        if (vo.children.isValid()){
            holder.expandIfv.visible()
        }else{
            holder.expandIfv.gone()
        }

        // The arrow points up only when the row is both expanded and the selected parent.
        if (vo.isExpanded && selectParentShopGroupId == vo.groupId){
            holder.expandIfv.setText(R.string.expand_up)
        }else{
            holder.expandIfv.setText(R.string.expand_down)
        }

        if (vo.groupId == selectParentShopGroupId){
            holder.groupNameLl.setBackgroundColor(Color.parseColor("#0075FF"))
        }else{
            holder.groupNameLl.setBackgroundColor(Color.parseColor("#eeeeee"))
        }

        holder.groupNameLl.setOnClickListener {
            // Tapping the selected parent while it is expanded collapses it and clears both
            // selections. Tapping it while collapsed re-expands it. Tapping any other parent
            // collapses all rows and then expands and selects that one.
            if (selectParentShopGroupId == vo.groupId){
                if (vo.isExpanded) {
                    selectParentShopGroupId = ""
                    selectChildShopGroupId = ""
                } else {
                    selectParentShopGroupId = vo.groupId.toString()
                    selectChildShopGroupId = ""
                }
                vo.isExpanded = !vo.isExpanded
            }else{
                // Collapsing every row first keeps at most one parent expanded.
                data.forEach { it.isExpanded = false }
                vo.isExpanded = true
                selectParentShopGroupId = vo.groupId.toString()
                selectChildShopGroupId = ""
            }


            onGroupSelect()

            notifyDataSetChanged()
        }

        // Holders are recycled, so old child rows are removed before rebuilding, or they would
        // pile up.
        holder.secondGroupLl.removeAllViews()
        if (vo.isExpanded && vo.children.isValid()){
            // Inside this loop, vo is the child item; the outer parent is shadowed.
            for (vo in vo.children!!) {
                val view = LayoutInflater.from(holder.secondGroupLl.context).inflate(R.layout.shop_group_second_item_layout, holder.secondGroupLl, false)
                val groupNameTv = view.findViewById<TextView>(R.id.group_name_tv)
                groupNameTv.text = vo.groupName

                // Copied into a local so that each click handler keeps its own child's id.
                val groupId = vo.groupId

                if (groupId == selectChildShopGroupId){
                    view.setBackgroundColor(Color.parseColor("#E1EDFA"))
                }else{
                    view.setBackgroundColor(Color.parseColor("#eeeeee"))
                }

                // A child tap changes only the child selection; the parent selection and expansion
                // stay as they are.
                view.setOnClickListener{
                    selectChildShopGroupId = groupId.toString()

                    onGroupSelect()

                    notifyDataSetChanged()
                }

                holder.secondGroupLl.addView(view)
            }
        }
    }

    /**
     * If a child is selected, only its id is sent. Otherwise the parent id is sent together with
     * all of its children's ids; for example, parent A with children A1 and A2 gives {A1, A2, A}.
     */
    private fun onGroupSelect() {
        if (selectChildShopGroupId.isValid()){
            listener?.invoke(setOf(selectChildShopGroupId))
        }else{
            val vo = data.firstOrNull {
                it.groupId == selectParentShopGroupId
            }

            var set = vo?.children?.map { it.groupId.toString() }?.toMutableSet()
            // This happens when the parent is not in data or has no children; the set then holds
            // only the parent id.
            if (set == null){
                set = HashSet()
            }

            set.add(selectParentShopGroupId)
            listener?.invoke(set)
        }
    }

    fun setListener(listener: ((Set<String>) -> Unit)?){
        this@ShopGroupAdapter.listener = listener
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * A null list, or one that fails isValid, leaves the adapter empty. The selected ids are not
     * reset, so they still apply to new data that has matching ids.
     */
    fun setData(newData:List<ShopGroupVO>?){
        data.clear()
        if (newData.isValid()) {
            data.addAll(newData!!)
        }
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val groupNameTv = itemView.findViewById<TextView>(R.id.group_name_tv)
        val secondGroupLl = itemView.findViewById<LinearLayout>(R.id.second_group_ll)
        val expandIfv = itemView.findViewById<IconFontView>(R.id.expand_ifv)
        val groupNameLl = itemView.findViewById<LinearLayout>(R.id.group_name_ll)
    }
}
