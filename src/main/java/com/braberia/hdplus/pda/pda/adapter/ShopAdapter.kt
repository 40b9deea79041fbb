/*
 * Shows shops as a list whose icon is blue when the shop is selected or its tenant is in the
 * current-tenant set, and white otherwise. Clicking a row flips isSelect on that ShopVO, then
 * calls the no-argument listener and redraws all rows. Rows of current tenants ignore clicks.
 * getData returns the adapter's own list, so callers read the selection from the same objects that
 * clicks change.
 */
package com.braberia.hdplus.pda.pda.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.ktExtension.isValid
import com.braberia.hdplus.pda.pda.bean.res.ShopVO
import com.braberia.hdplus.pda.pda.widget.IconFontView

class ShopAdapter:RecyclerView.Adapter<ShopAdapter.ViewHolder>() {

    private val data:ArrayList<ShopVO> = arrayListOf()


    private var listener:(()->Unit)? = null

    /**
     * Tenants that are always shown as chosen and cannot be toggled. Setting it does not redraw,
     * so call it before setData.
     */
    private var currentTenantIdSet:Set<String>? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopAdapter.ViewHolder {

        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.shop_adapter_item_layout,parent,false)

        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ShopAdapter.ViewHolder, position: Int) {
        val vo = data[position]
        holder.tenantNameTv.text = vo.shopName

        // The icon is blue when either the item is selected or its tenant is current. Both
        // branches set a colour, so a recycled holder never keeps the previous row's colour.
        if(!vo.isSelect){
            if (currentTenantIdSet?.contains(vo.tenantId) == true) {
                holder.allIfv.setTextColor(Color.parseColor("#0075FF"))
            } else {
                holder.allIfv.setTextColor(Color.parseColor("#ffffff"))
            }
        }else {
            holder.allIfv.setTextColor(Color.parseColor("#0075FF"))
        }

        holder.itemView.setOnClickListener {

            if( currentTenantIdSet?.contains(vo.tenantId)  == true ){
                return@setOnClickListener
            }

            // The flag is changed on the shared ShopVO before the listener runs, so the listener
            // sees the new state.
            vo.isSelect = !(vo.isSelect)
            listener?.invoke()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * A null or invalid list leaves the adapter empty, and the list is still refreshed.
     */
    fun setData(s:List<ShopVO>?){
        data.clear()
        if (s.isValid()) {
            data.addAll(s!!)
        }
        notifyDataSetChanged()
    }

    fun setListener(listener:(()->Unit)?){
        this.listener = listener
    }

    fun getData():List<ShopVO>{
        return data
    }

    fun setCurrentTenantIdSet(currentTenantIdSet:Set<String>?){
        this.currentTenantIdSet = currentTenantIdSet
    }

    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        val tenantNameTv:TextView = itemView.findViewById(R.id.tenant_name_tv)
        val allIfv:IconFontView = itemView.findViewById(R.id.all_ifv)
    }

}
