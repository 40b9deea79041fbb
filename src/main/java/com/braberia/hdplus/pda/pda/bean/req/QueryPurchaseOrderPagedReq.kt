/*
 * Carries paging and filters for a paged purchase order query: statuses, order code, logistics
 * statuses, and creation and audit windows, each given as a begin and end string pair.
 */
package com.braberia.hdplus.pda.pda.bean.req

import com.braberia.hdplus.pda.pda.bean.BaseBean

class QueryPurchaseOrderPagedReq : BaseBean() {
    /**
     * 当前页
     */
    var pageNum: Int? = null
    /**
     * 页大小
     */
    var pageSize: Int? = null
    /**
     * 单据状态
     */
    var statusSet: Set<Int>? = null
    /**
     * 开始时间
     */
    var beginCreateTime: String? = null
    /**
     * 结束时间
     */
    var endCreateTime: String? = null
    /**
     * 订单号
     */
    var orderCode: String? = null
    /**
     * 审核开始时间
     */
    var beginAuditTime: String? = null
    /**
     * 审核结束时间
     */
    var endAuditTime: String? = null

    /**
     * 物流状态
     */
    var logisticsStatusSet: Set<Int>? = null
}
