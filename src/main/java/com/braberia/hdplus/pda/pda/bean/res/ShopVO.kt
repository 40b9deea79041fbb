package com.braberia.hdplus.pda.pda.bean.res

import com.braberia.hdplus.pda.pda.bean.BaseBean

/**
 * shopType is a ShopTypeEnum code. isSelect is UI state only.
 */
class ShopVO : BaseBean() {
    var tenantId: String? = null
    var shopName: String? = null
    var shopCode: String? = null
    var shopType: Int? = null
    var groupId: String? = null
    var isSelect: Boolean = false
}
