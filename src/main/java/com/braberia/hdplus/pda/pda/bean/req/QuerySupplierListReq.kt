/*
 * Supplier list query request; both filters are nullable Int codes, null by default.
 */
package com.braberia.hdplus.pda.pda.bean.req

import com.braberia.hdplus.pda.pda.bean.BaseBean

class QuerySupplierListReq : BaseBean() {
    /**
     * 供应商状态
     */
    var status: Int? = null

    /**
     * 零售供应商用途
     */
    var retailSupplierPurpose: Int? = null
}
