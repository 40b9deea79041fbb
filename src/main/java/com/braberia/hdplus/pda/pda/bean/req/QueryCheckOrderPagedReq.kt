/*
 * Carries filters and paging for a paged stocktaking order query: order types, code, creation time
 * window, statuses and mall tenant ids, all starting as null.
 */
package com.braberia.hdplus.pda.pda.bean.req

import com.braberia.hdplus.pda.pda.bean.BaseBean

class QueryCheckOrderPagedReq : BaseBean() {
    /**
     * 订单类型
     */
    var orderTypeSet: Set<Int>? = null

    /**
     * 盘点单code
     */
    var orderCode: String? = null

    /**
     * 开始时间
     */
    var beginCreateTime: String? = null

    /**
     * 结束时间
     */
    var endCreateTime: String? = null

    /**
     * 盘点单状态
     */
    var statusSet: Set<Int>? = null

    /**
     * 要查询的商城租户ids
     */
    var shopTenantIdSet: Set<String>? = null

    /**
     * 当前页
     */
    var pageNum: Int? = null
    /**
     * 页大小
     */
    var pageSize: Int? = null
}
