/*
 * Carries only a set of order ids, so duplicate ids collapse.
 */
package com.braberia.hdplus.pda.pda.bean.req

import com.braberia.hdplus.pda.pda.bean.BaseBean

class BulkReverseStockInOrderReq : BaseBean() {

    var orderIdSet: Set<String>? = null
}
