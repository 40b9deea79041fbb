/*
 * Shows a flattened category tree as rows with a name, an expand icon, a selection icon and
 * indentation by level. An expand tap flips the node's isExpanded and hands the node to the expand
 * listener; the adapter never rebuilds the list itself, so new rows appear only when the caller
 * passes a new list to setData. A selection tap toggles the node between full and no selection,
 * passes the new state to AppUtil.changeGoodsCategoryClickState, then calls the choose listener
 * and then the count listener. handleClick makes no notify call, so icons on screen change only
 * when rows are rebound.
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
import com.braberia.hdplus.pda.common.ktExtension.invisible
import com.braberia.hdplus.pda.common.ktExtension.isValid
import com.braberia.hdplus.pda.common.ktExtension.visible
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.DeviceUtil
import com.braberia.hdplus.pda.pda.bean.res.CategoryTreeVO
import com.braberia.hdplus.pda.pda.enums.ClickStateEnum
import com.braberia.hdplus.pda.pda.widget.IconFontView
import kotlin.ranges.coerceAtLeast

class CategoryAdapter : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

    /**
     * Called after isExpanded has already been flipped, so the receiver sees the new state.
     */
    private var expandClickListener: ((CategoryTreeVO) -> Unit)? = null
    private var chooseClickListener: ((CategoryTreeVO) -> Unit)? = null
    /**
     * Receives AppUtil.countSelectGoodsCategory computed over the whole current list, after the
     * toggle has been applied.
     */
    private var clickCountChangeListener: ((Int) -> Unit)? = null

    /**
     * Replaced wholesale by setData, while click handlers change the contained nodes in place.
     */
    private val data = arrayListOf<CategoryTreeVO>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.category_item_layout, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The click lambdas below capture this node, so they act on the node bound here rather
        // than looking it up by position later.
        val vo = data[position]
        holder.categoryNameTv.text = vo.categoryName
        // 是否是最底部item
        val isEndItem = vo.level == 0
        // 展开折叠icon
        when {
            // 有子结构且不是最底部item - 显示展开折叠icon
            vo.children.isValid() && !isEndItem -> {
                // Rows without the icon use invisible rather than gone, so the icon's space stays
                // reserved and names line up across rows.
                holder.expandIfv.visible()
                if (vo.isExpanded) {
                    holder.expandIfv.setText(R.string.expand_down)
                } else {
                    holder.expandIfv.setText(R.string.expand_right)
                }
            }
            // 隐藏
            else -> holder.expandIfv.invisible()
        }
        // 选择状态icon
        if (vo.clickState == ClickStateEnum.FULL_CLICK.value) {
            // Every state uses the same select glyph and only the color differs; partial and
            // unselected use the same color here.
            holder.clickIfv.setText(R.string.select)
            holder.clickIfv.setTextColor(Color.parseColor("#1677FF"))
        } else if (vo.clickState == ClickStateEnum.PART_CLICK.value) { // 子部分
            holder.clickIfv.setText(R.string.select)
            holder.clickIfv.setTextColor(Color.parseColor("#C0C0C0"))
        } else {
            holder.clickIfv.setText(R.string.select)
            holder.clickIfv.setTextColor(Color.parseColor("#C0C0C0"))
        }
        // 层级缩进
        val left = vo.level.coerceAtLeast(1) * DeviceUtil.dip2px(10f)
        // Level 0 is raised to 1, so levels 0 and 1 both indent by dip2px(10f); level 3 gives 3 ×
        // dip2px(10f) of left padding.
        holder.rootLl.setPadding(left, 0, 0, 0)
        // 展开折叠事件
        holder.expandIfv.setOnClickListener {
            // Keeps level-0 nodes from toggling isExpanded or reaching the expand listener.
            if (isEndItem) return@setOnClickListener
            vo.isExpanded = !vo.isExpanded
            expandClickListener?.invoke(vo)
        }
        // 选择事件
        holder.clickIfv.setOnClickListener {
            handleClick(vo)
        }
        // Tapping the name toggles the selection just as tapping the icon does.
        holder.categoryNameTv.setOnClickListener {
            handleClick(vo)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    // 处理点击选择事件
    private fun handleClick(categoryTreeVO: CategoryTreeVO) {
        // 全选 <-> 未选
        if (categoryTreeVO.clickState == ClickStateEnum.FULL_CLICK.value) {
            // Only a full selection goes back to none; any other state, including partial, becomes
            // full, so a partial node becomes full on the first tap.
            categoryTreeVO.clickState = ClickStateEnum.NOT_CLICK.value
            AppUtil.changeGoodsCategoryClickState(categoryTreeVO, ClickStateEnum.NOT_CLICK.value)
        } else {
            categoryTreeVO.clickState = ClickStateEnum.FULL_CLICK.value
            AppUtil.changeGoodsCategoryClickState(categoryTreeVO, ClickStateEnum.FULL_CLICK.value)
        }
        // The choose listener runs before the count is recomputed, and both run after the state
        // change.
        chooseClickListener?.invoke(categoryTreeVO)
        // 分类选择数量发生变化
        clickCountChangeListener?.invoke(AppUtil.countSelectGoodsCategory(data))
    }

    /**
     * With null or a list that fails isValid, the adapter is left empty, but it still notifies.
     */
    fun setData(newData: List<CategoryTreeVO>?) {
        data.clear()
        if (newData.isValid()) {
            data.addAll(newData!!)
        }
        // Rebinds every row, because the list may have changed completely.
        notifyDataSetChanged()
    }

    fun setExpandClickListener(listener: ((CategoryTreeVO) -> Unit)?) {
        expandClickListener = listener
    }

    fun setChooseClickListener(listener: ((CategoryTreeVO) -> Unit)?) {
        chooseClickListener = listener
    }

    fun setClickCountChangeListener(listener: ((Int) -> Unit)?) {
        clickCountChangeListener = listener
    }

    /**
     * Looks up the row's views once, so binding does not search the layout again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val categoryNameTv: TextView = itemView.findViewById(R.id.category_name_tv)
        val expandIfv: IconFontView = itemView.findViewById(R.id.expand_ifv)
        val clickIfv: IconFontView = itemView.findViewById(R.id.click_ifv)
        val rootLl: LinearLayout = itemView.findViewById(R.id.root_ll)
    }
}
