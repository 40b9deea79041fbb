// Stand-in for BRVAH 2.x's BaseQuickAdapter: a RecyclerView.Adapter over the caller's own list
// (kept by reference, so callers may change it and notify), inflating layoutResId for each row and
// binding it with convert(helper, item).
package com.chad.library.adapter.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseQuickAdapter<T, K : BaseViewHolder>(
    private val layoutResId: Int,
    data: List<T>?
) : RecyclerView.Adapter<K>() {
    private val data: List<T> = data ?: ArrayList()

    protected abstract fun convert(helper: K, item: T)

    fun getItem(position: Int): T? = data.getOrNull(position)

    override fun getItemCount() = data.size

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): K =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) as K

    override fun onBindViewHolder(holder: K, position: Int) = convert(holder, data[position])
}
