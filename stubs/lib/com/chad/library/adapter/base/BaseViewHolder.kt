// Stand-in for BRVAH 2.x's BaseViewHolder: a RecyclerView.ViewHolder with setters for child views
// found by id.
package com.chad.library.adapter.base

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun setText(viewId: Int, value: CharSequence?): BaseViewHolder = apply {
        textView(viewId).text = value
    }

    fun setTextColor(viewId: Int, textColor: Int): BaseViewHolder = apply {
        textView(viewId).setTextColor(textColor)
    }

    private fun textView(viewId: Int): TextView =
        checkNotNull(itemView.findViewById(viewId)) { "no view with id $viewId in this row" }
}
