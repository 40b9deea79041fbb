/*
 * Holds one shop-level pre-pick order row as a mutable BaseBean subclass with all-nullable
 * properties.
 */
package com.braberia.hdplus.pda.pda.bean.res

import com.braberia.hdplus.pda.pda.bean.BaseBean

class PrePickOrderDetailForShopVO : BaseBean() {

    var planNum: String? = null
    var planAmount: String? = null
    var actualNum: String? = null
    var actualAmount: String? = null
    var cost: String? = null
    var originNum: String? = null
    /**
     * saveNum and detailNum are String here but Int in PrePickOrderDetailForScItemVO, so values
     * cannot be copied between the two beans without conversion.
     */
    var saveNum: String? = null
    var shopName: String? = null
    var shopCode: String? = null
    var shopTenantId: String? = null
    var phone: String? = null
    var auditTime: String? = null
    var detailIdSet: Set<Long>? = null
    var grossNum: String? = null
    var tareNum: String? = null
    var detailNum: String? = null
    var scItemCount: Int? = null

}
