/*
 * Carries inventory totals as strings (overall and in-stock amount and quantity, plus cost), each
 * null until set.
 */
package com.braberia.hdplus.pda.pda.bean.res

import com.braberia.hdplus.pda.pda.bean.BaseBean

class InventoryForSumVO : BaseBean() {

    /** 总金额 */
    var totalAmount : String? = null

    /** 总数量 */
    var totalNum : String? = null

    /** 库存金额 */
    var inventoryAmount : String? = null

    /** 库存数量 */
    var inventoryNum : String? = null

    /** 库存成本 */
    var cost : String? = null
}
