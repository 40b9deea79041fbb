/*
 * Carries a set of order ids and a target status, while the nested single-order type holds just
 * one id.
 */
package com.braberia.hdplus.pda.pda.bean.req

import com.braberia.hdplus.pda.pda.bean.BaseBean

class BulkCompleteStockInOrderReq : BaseBean() {

    class CompleteStockInOrderReq : BaseBean() {
        var orderId: String? = null
    }

    var orderIdSet: Set<String>? = null

    /**
     * 要变成的状态
     */
    var status: Int? = null
}
