package com.braberia.hdplus.pda.pda.bean.res

import com.braberia.hdplus.pda.pda.bean.BaseBean

/**
 * A node of the shop group tree. isExpanded is UI state only.
 */
class ShopGroupVO : BaseBean() {
    var groupId: String? = null
    var groupName: String? = null
    var children: List<ShopGroupVO>? = null
    var isExpanded: Boolean = false
}
