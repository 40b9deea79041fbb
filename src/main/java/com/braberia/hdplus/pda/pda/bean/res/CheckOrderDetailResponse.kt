/*
 * Pairs a total count with a list of CheckOrderDetailVO rows.
 */
package com.braberia.hdplus.pda.pda.bean.res

import com.braberia.hdplus.pda.pda.bean.BaseBean

class CheckOrderDetailResponse : BaseBean() {
    var total: Int? = null
    var dataList: List<CheckOrderDetailVO>? = null
}
