/*
 * Lists shops by shopName and puts a check icon on the one whose tenantId equals the tenantId of
 * AppStatics.sShopVO. setData refills the rows and setListener supplies the tap callback. The
 * current shop is read from AppStatics on every bind, so a change there shows only after the rows
 * are redrawn.
 */
package com.braberia.hdplus.pda.pda.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.ktExtension.Otherwise
import com.braberia.hdplus.pda.common.ktExtension.WithData
import com.braberia.hdplus.pda.common.ktExtension.gone
import com.braberia.hdplus.pda.common.ktExtension.isValid
import com.braberia.hdplus.pda.common.ktExtension.visible
import com.braberia.hdplus.pda.pda.bean.res.ShopVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.widget.IconFontView

class TenantSelectAdapter: RecyclerView.Adapter<TenantSelectAdapter.ViewHolder>() {
    private val data = ArrayList<ShopVO>()
    private var listener: ((ShopVO) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.tenant_select_item_layout,parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data[position].apply {
            holder.tenantNameTv.text = this.shopName
            // When AppStatics.sShopVO is null, the right side is null, so only a row whose
            // tenantId is also null gets the check.
            if (this.tenantId == AppStatics.sShopVO?.tenantId){
                holder.choose_ifv.visible()
            } else {
                holder.choose_ifv.gone()
            }
            holder.itemView.setOnClickListener {
                // The listener is nullable, so taps are ignored until setListener is given a
                // callback.
                listener?.invoke(this)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newData :List<ShopVO>?){
        // Cleared before the check, so null or invalid input leaves the adapter empty rather than
        // keeping old rows.
        this.data.clear()
        if (newData.isValid()) {
            WithData(this.data.addAll(newData!!))
        } else {
            Otherwise
        }
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setListener(listener: ((ShopVO) -> Unit)?) {
        this.listener = listener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tenantNameTv = itemView.findViewById<TextView>(R.id.tenant_name_tv)
        val choose_ifv = itemView.findViewById<IconFontView>(R.id.choose_ifv)
    }
}
