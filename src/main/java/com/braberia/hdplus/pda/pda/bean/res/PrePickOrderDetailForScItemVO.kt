/*
 * Holds one item-level row of a pre-pick order as a mutable bean extending BaseBean, with every
 * property nullable and defaulting to null.
 */
package com.braberia.hdplus.pda.pda.bean.res

import com.braberia.hdplus.pda.pda.bean.BaseBean

class PrePickOrderDetailForScItemVO : BaseBean() {

    var multiUnitId: Long? = null
    var multiUnitName: String? = null
    var pickCategoryId: Long? = null
    var pickCategoryName: String? = null
    var categoryId: String? = null
    var categoryName: String? = null
    var saleType: Int? = null
    var scItemId: String? = null
    var scItemCode: String? = null
    var scItemName: String? = null
    var barCode: String? = null
    var pluCode: String? = null
    var spec: String? = null
    var unitId: Long? = null
    var unitName: String? = null
    /**
     * Quantities, amounts, rate and cost are kept as String rather than numbers, so any arithmetic
     * on them needs parsing and a null or blank check first.
     */
    var num1: String? = null
    var num2: String? = null
    var planNum: String? = null
    var planAmount: String? = null
    var actualNum: String? = null
    var actualAmount: String? = null
    var grossNum: String? = null
    var tareNum: String? = null
    /**
     * detailNum and saveNum are Int here, unlike the String quantity fields around them.
     */
    var detailNum: Int? = null
    var saveNum: Int? = null
    var originNum: String? = null
    var inventoryNum: String? = null
    var transferVal1: String? = null
    var rate: String? = null
    var cost: String? = null
    var auditTime: String? = null
    var measureType: Int? = null
    var detailIdSet: Set<Long>? = null

}
