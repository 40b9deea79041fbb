package com.braberia.hdplus.pda.pda.bean.res

import com.braberia.hdplus.pda.pda.bean.BaseBean

/**
 * One item line of a scanned package. num stays a String, like the other quantities.
 */
class ItemPackageDetailVO : BaseBean() {
    var itemId: String? = null
    var tenantId: String? = null
    var batchCode: String? = null
    var num: String? = null
}
