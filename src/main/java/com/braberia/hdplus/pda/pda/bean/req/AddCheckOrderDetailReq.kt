/*
 * Holds an order id, a tenant id and a list of item detail entries for adding rows to a check
 * order. Every field is nullable and starts as null, so a caller fills in only what it needs.
 */
package com.braberia.hdplus.pda.pda.bean.req

import com.braberia.hdplus.pda.pda.bean.BaseBean

class AddCheckOrderDetailReq : BaseBean() {

    var orderId: String? = null

    /**
     * 租户id
     */
    var tenantId: String? = null

    var addReqList: List<DetailReq>? = null

    /**
     * This nested detail type is separate from the DetailReq classes in the other request beans,
     * even though they share a name. It keeps every quantity and time as a String, so any parsing
     * or arithmetic happens outside this class.
     */
    class DetailReq : BaseBean() {

        /**
         * 这个是商品id
         */
        var scItemId: String? = null

        var measureType: Int? = null

        var multiMeasureType: Int? = null

        /**
         * 记录type==2的单位id
         */
        var multiMeasureUnitId: String? = null

        /**
         * 记录type == 2的transferVal
         */
        var multiTransferVal: String? = null

        /**
         * 这个是基本单位的数字；即转换要乘的那个数字
         */
        var num: String? = null

        /**
         * 这个是多规格的数字，具体是其他单位的数字
         */
        var multiNum: String? = null

        /**
         * 客户手动输入的盘点记录
         */
        var firstNum: String? = null

        /**
         * 客户手动输入的确认盘点记录
         */
        var secondNum: String? = null

        /**
         * 这个是单独数字盘点时间记录
         */
        var firstTime: String? = null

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
