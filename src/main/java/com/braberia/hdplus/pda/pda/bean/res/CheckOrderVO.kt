package com.braberia.hdplus.pda.pda.bean.res

import com.braberia.hdplus.pda.pda.bean.BaseBean

/**
 * One check order. status is a CheckOrderStatusEnum code, orderType a CheckOrderTypeEnum code.
 */
class CheckOrderVO : BaseBean() {
    var orderId: String? = null
    var orderType: Int? = null
    var planType: Int? = null
    var planName: String? = null
    var status: Int? = null
    var isMulti: Int? = null
    var workType: Int? = null
    var scItemNum: Int? = null
    var createTime: String? = null
}
