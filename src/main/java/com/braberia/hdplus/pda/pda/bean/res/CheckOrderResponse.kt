/*
 * Wraps a total count and a nullable list of CheckOrderVO entries; both start null.
 */
package com.braberia.hdplus.pda.pda.bean.res

import com.braberia.hdplus.pda.pda.bean.BaseBean

class  CheckOrderResponse: BaseBean() {

    var total: Int? = null
    var dataList: List<CheckOrderVO>? = null

}
