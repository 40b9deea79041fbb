/*
 * Holds one nullable order id, which is null until a caller sets it.
 */
package com.braberia.hdplus.pda.pda.bean.req

import com.braberia.hdplus.pda.pda.bean.BaseBean

class GetPurchaseOrderReq : BaseBean() {

    /**
     * orderId
     */
    var orderId: String? = null
}
