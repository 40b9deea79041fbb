/*
 * Groups two goods query shapes inside an empty outer class. One is a supply lookup by goods,
 * supply type and two tenant id sets. The other is a general goods query with search text,
 * category, status, supplier, type and flag filters plus paging.
 */
package com.braberia.hdplus.pda.pda.bean.req

import com.braberia.hdplus.pda.pda.bean.BaseBean
import com.google.gson.annotations.SerializedName

class ScItemReq : BaseBean() {

    /**
     * 供应商品Req
     */
    class SupplyQueryReq : BaseBean() {
        /**
         * 商品id集合
         */
        var scItemIdSet: Set<String>? = null
        /**
         * 供应类型
         */
        var supplyType: Int? = null

        /**
         * 集团(入驻)租户id集合
         */
        var tenantIdSet: Set<String>? = null

        /**
         * 公司(加盟)租户id集合
         */
        var otherTenantIdSet: Set<String>? = null
    }

    /**
     * The stock field maps to the JSON key isStock through SerializedName. Despite its name,
     * categoryIdSet is a List, so it keeps order and duplicates.
     */
    class QueryReq : BaseBean() {
        /**
         * 租户id
         */
        var tenantId: String? = null
        /**
         * 商品id集合
         */
        var scItemIdSet: Set<String>? = null

        /**
         * 查询内容
         */
        var search: String? = null

        /**
         * 商品种类id的集合
         */
        var categoryIdSet: List<String>? = null

        /**
         * 商品状态
         */
        var goodsStatus: Int? = null

        /**
         * 供应商id
         */
        var supplierId: String? = null

        /**
         * 管理类型集合
         */
        var manageTypeSet: Set<Int>? = null

        /**
         * 是否查询全部单位列表
         */
        var forUnitList: Int? = null

        /**
         * 是否适合采购入库商品
         */
        var forPurchaseStockIn: Int? = null

        /**
         * 是否适合库存
         */
        @SerializedName("isStock")
        var stock: Int? = null

        /**
         * The fields pure, pageNum and pageSize are non-null with defaults, so an untouched
         * request still holds false, pageNum 0 and pageSize 100.
         */
        var pure: Boolean = false

        /**
         * 当前页码
         */
        var pageNum: Int = 0
        /**
         * 每页数据条数
         */
        var pageSize: Int = 100
        var supplyType: Int? = null

        /**
         * 盘点标识
         */
        var checkTag: Int? = null
    }


}
