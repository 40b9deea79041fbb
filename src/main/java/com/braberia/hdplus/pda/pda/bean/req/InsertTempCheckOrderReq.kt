/*
 * Carries a tenant id and a list of item rows. Each row pairs an actual stock quantity with the
 * item's identity, base unit, cost, multi-unit values and inventory batch.
 */
package com.braberia.hdplus.pda.pda.bean.req

import com.braberia.hdplus.pda.pda.bean.BaseBean

class InsertTempCheckOrderReq : BaseBean() {

    /**
     * 租户id
     */
    var tenantId: String? = null

    var detailReqList: List<DetailReq>? = null

    /**
     * All quantities and the cost are Strings and every field starts as null, so callers must set
     * each value they need, since no defaults are applied here.
     */
    class DetailReq : BaseBean() {

        /**
         * 这个是商品实际库存数量
         */
        var actualNum: String? = null

        var scItemId: String? = null

        var scItemName: String? = null
        var scItemCode: String? = null

        /**
         * 这个是基本单位id
         */
        var measureUnitId: String? = null

        /**
         * 商品进价，这里只是记录，具体会根据详情生成另一个相应的记录
         */
        var cost: String? = null

        var measureType: Int? = null

        var multiMeasureType: Int? = null

        /**
         * 记录type==2的单位id
         */
        var multiMeasureUnitId: String? = null

        /**
         * 这个是多规格的数字，具体是其他单位的数字
         */
        var multiNum: String? = null

        /**
         * 记录type == 2的transferVal
         */
        var multiTransferVal: String? = null

        /**
         * 库存盘点批次号
         */
        var inventoryBatchCode: String? = null

        /**
         * 库存盘点批次id
         */
        var inventoryBatchId: String? = null
    }
}
