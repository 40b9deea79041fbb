/*
 * Holds one shop employee's ids and names; every field is nullable and starts null.
 */
package com.braberia.hdplus.pda.pda.bean.res

import com.braberia.hdplus.pda.pda.bean.BaseBean

class ShopEmployeeVO : BaseBean() {
    var userId: String? = null
    var userName: String? = null
    var fullName: String? = null
    var tenantId: String? = null
}
