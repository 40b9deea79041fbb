package com.braberia.hdplus.pda.pda.bean.req

import com.braberia.hdplus.pda.pda.bean.BaseBean

/**
 * Paged query of the per-checker input rows of check orders.
 */
class QueryCheckOrderInputDetailPagedReq : BaseBean() {
    /**
     * 盘点人ids
     */
    var checkerIdSet: Set<String>? = null

    /**
     * 盘点单ids
     */
    var orderIdSet: Set<String>? = null

    /**
     * 搜索词
     */
    var search: String? = null

    /**
     * 当前页
     */
    var pageNum: Int? = null

    /**
     * 页大小
     */
    var pageSize: Int? = null

    var sort: Int? = null
    var field: Int? = null
}
