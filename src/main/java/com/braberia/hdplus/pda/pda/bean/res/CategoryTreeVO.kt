/*
 * Category tree node with nested children of the same type, mixing server fields with view state
 * such as level, isExpanded, clickState and goodsNum.
 */
package com.braberia.hdplus.pda.pda.bean.res

import com.braberia.hdplus.pda.pda.bean.BaseBean
import com.braberia.hdplus.pda.pda.enums.ClickStateEnum

class CategoryTreeVO : BaseBean() {
    var isShow = 0
    var isBuiltin = 0
    var level = 0
    var isExpanded = false
    var categoryId: String? = null
    var pid: String? = null
    var categoryType: Int? = null
    var categoryName: String? = null
    var superCategoryName: String? = null
    var order: String? = null
    var preference: Int? = null
    var isDeleted: Int? = null
    var children: MutableList<CategoryTreeVO>? = null


    /**
     * Starts in the NOT_CLICK state.
     */
    var clickState = ClickStateEnum.NOT_CLICK.value

    var goodsNum = 0
}
