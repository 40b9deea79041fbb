/*
 * Holds two request shapes for stock queries inside an otherwise empty outer class. The first is a
 * summary query, and the second is a paged query that repeats the same filter fields and adds
 * ordering and paging. Every field is nullable and starts as null, so a caller sets only the
 * filters it needs.
 */
package com.braberia.hdplus.pda.pda.bean.req

import com.braberia.hdplus.pda.pda.bean.BaseBean

class InventoryReq : BaseBean() {

    /**
     * 库存Req
     */
    class QueryForSumReq : BaseBean() {
        /**
         * 商品id集合
         */
        var scItemIdSet: Set<String>? = null
        /**
         * 分类id集合
         */
        var categoryIdSet: Set<String>? = null
        /**
         * 租户id集合
         */
        var tenantIdSet: Set<String>? = null

        /**
         * 小数位
         */
        var num: Int? = null

        /**
         * 库存查询类型
         */
        var operatorSymbolType: Int? = null
    }

    /**
     * 库存分页Req
     */
    class QueryByScItemReq : BaseBean() {
        /**
         * 商品id集合
         */
        var scItemIdSet: Set<String>? = null
        /**
         * 分类id集合
         */
        var categoryIdSet: Set<String>? = null
        /**
         * 租户id集合
         */
        var tenantIdSet: Set<String>? = null
        /**
         * 小数位
         */
        var num: Int? = null
        /**
         * 库存查询类型
         */
        var operatorSymbolType: Int? = null
        /**
         * 排序字段
         */
        var field: Int? = null
        /**
         * 排序方式
         */
        var sort: Int? = null
        /**
         * Unlike ScItemReq.QueryReq, these paging fields have no defaults, so a caller must set
         * them explicitly.
         */
        var pageNum: Int? = null
        var pageSize: Int? = null
    }
}
