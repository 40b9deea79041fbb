/*
 * Lists shop employees by full name and passes the clicked ShopEmployeeVO to a listener. setData
 * replaces the list and redraws it.
 */
package com.braberia.hdplus.pda.pda.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.pda.bean.res.ShopEmployeeVO

class ShopEmployeeAdapter:RecyclerView.Adapter<ShopEmployeeAdapter.ViewHolder>(){

     val data:MutableList<ShopEmployeeVO> = mutableListOf()
    /**
     * Defaults to a no-op, so clicks before setOnItemClickListener do nothing and never hit a
     * null.
     */
    var listener:(ShopEmployeeVO)->Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

       val itemView = LayoutInflater.from(parent.context).inflate(R.layout.shop_employee_adapter,parent,false)
        return ViewHolder(itemView)

    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.nameTv.text = data[position].fullName

        holder.itemView.setOnClickListener {
            // Uses the position bound to the row, so the employee passed is the one at that index
            // when clicked.
            listener(data[position])
        }
    }

    fun setData(data:List<ShopEmployeeVO>){
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener:(ShopEmployeeVO)->Unit){
        this@ShopEmployeeAdapter.listener = listener
    }


    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        val nameTv:TextView = itemView.findViewById(R.id.employee_name_tv)

    }
}
