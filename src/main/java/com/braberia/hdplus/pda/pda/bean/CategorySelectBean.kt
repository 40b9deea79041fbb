package com.braberia.hdplus.pda.pda.bean

/**
 * 选择菜品分类要传递的类
 */
class CategorySelectBean : BaseBean() {

    /**
     * 原来已经选择的分类id集合
     */
    var categoryIdSet: Set<String>? = null
}
