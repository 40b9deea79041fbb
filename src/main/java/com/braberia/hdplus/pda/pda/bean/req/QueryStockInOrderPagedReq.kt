package com.braberia.hdplus.pda.pda.bean.req

import com.braberia.hdplus.pda.pda.bean.BaseBean

/**
 * Paged stock-in order query. queryEnum (StockInOrderQueryEnum) says whether beginTime/endTime
 * bound the create time or the audit time.
 */
class QueryStockInOrderPagedReq : BaseBean() {
    var queryEnum: Int? = null
    var beginTime: String? = null
    var endTime: String? = null
    var statusSet: Set<Int>? = null
    var tenantIdSet: Set<String>? = null
    var orderTypeSet: Set<Int>? = null
    var pageNum: Int? = null
    var pageSize: Int? = null
    var supplierIdSet: Set<String>? = null
}
