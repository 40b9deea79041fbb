/*
 * The outer class holds no fields, and only its nested query type carries the filter sets, paging
 * values and a batch code.
 */
package com.braberia.hdplus.pda.pda.bean.req

import com.braberia.hdplus.pda.pda.bean.BaseBean

class InventoryDetailReq : BaseBean() {

    class QueryReq : BaseBean() {
        /**
         * These filter sets are nullable, and null and empty sets are different values that
         * nothing here converts between.
         */
        var statusSet: Set<Int>? = null

        var scItemIdSet: Set<String>? = null

        /**
         * 租户id集合
         */
        var tenantIdSet: Set<String>? = null

        /**
         * 当前页码，从 1 开始。
         */
        var pageNum: Int = 0

        /**
         * 每页的数量，设置0不分页
         */
        var pageSize: Int = 20

        var withCurrentTime: Int? = null

        var detailIdSet: Set<String>? = null

        /**
         * 库存盘点批次号
         */
        var batchCode: String? = null
    }
}
