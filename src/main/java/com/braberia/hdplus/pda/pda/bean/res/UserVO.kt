package com.braberia.hdplus.pda.pda.bean.res

import com.braberia.hdplus.pda.pda.bean.BaseBean

/**
 * priceRuleSet holds PriceRuleTagEnum codes of the prices this user may not see.
 */
class UserVO : BaseBean() {
    var userId: String? = null
    var tenantId: String? = null
    var userName: String? = null
    var fullName: String? = null
    var priceRuleSet: Set<Int>? = null
}
