/*
 * Lists login channels. Each row shows a service icon chosen from the service name, the service
 * and company names and the tenant id in brackets, and a row tap passes that channel to the
 * listener. setData replaces the public data list and rebinds every row.
 */
package com.braberia.hdplus.pda.pda.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.ktExtension.isValid
import com.braberia.hdplus.pda.pda.bean.res.LoginChannelVO

class CompanyAdapter : RecyclerView.Adapter<CompanyAdapter.ViewHolder>() {

    /**
     * Public and mutable, so changes made outside setData need a notify call from the caller.
     */
    val data = arrayListOf<LoginChannelVO>()
    private var listener: ((LoginChannelVO) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.company_item_layout, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vo = data[position]
        // The standard drawable is used only when serviceName contains "标准"; a null name or any
        // other name gets the enterprise drawable, so "标准版" shows standard.
        if (vo.serviceName?.contains("标准") == true) {
            holder.serviceIv.setImageResource(R.drawable.service_standard)
        } else {
            holder.serviceIv.setImageResource(R.drawable.service_enterprise)
        }
        holder.serviceTv.text = vo.serviceName
        holder.companyNameTv.text = vo.companyName
        // The string template turns a null platformTenantId into the text "(null)".
        holder.companyIdTv.text = "(${vo.platformTenantId})"
        holder.itemView.setOnClickListener {
            listener?.invoke(vo)
        }
    }

    fun setListener(listener: ((LoginChannelVO) -> Unit)?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setData(newData: List<LoginChannelVO>?) {
        data.clear()
        // With null or a list that fails isValid, the list is left empty, yet the view is still
        // notified.
        if (newData.isValid()) {
            data.addAll(newData!!)
        }
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val serviceIv: ImageView = itemView.findViewById(R.id.service_iv)
        val serviceTv: TextView = itemView.findViewById(R.id.service_tv)
        val companyNameTv: TextView = itemView.findViewById(R.id.company_name_tv)
        val companyIdTv: TextView = itemView.findViewById(R.id.company_id_tv)
    }
}
