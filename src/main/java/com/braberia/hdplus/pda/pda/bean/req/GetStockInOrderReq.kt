/*
 * Wraps a single nullable orderId field and nothing else.
 */
package com.braberia.hdplus.pda.pda.bean.req

import com.braberia.hdplus.pda.pda.bean.BaseBean

class GetStockInOrderReq : BaseBean() {

    /**
     * orderId
     */
    var orderId: String? = null
}
