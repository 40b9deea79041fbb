/*
 * Carries an order id, a list of per-detail check entries and a checkAllSetNum switch. The nested
 * DetailReq follows the add-detail shape but is keyed by detailId and also carries a cost field.
 */
package com.braberia.hdplus.pda.pda.bean.req

import com.braberia.hdplus.pda.pda.bean.BaseBean

class CheckOrderReq : BaseBean() {

    var orderId: String? = null

    /**
     * This list may be null or empty, and checkAllSetNum is a separate field beside it.
     */
    var detailReqList: List<DetailReq>? = null

    /**
     * 如果为 -1. 表示使用电脑录入的数量；如果是1，则表示清楚所有已经录入的信息，将商品的盘点数量全部置为 0（key为 id）
     */
    var checkAllSetNum: Int? = null

    /**
     * Quantities, cost and time are held as Strings, so formatting and parsing belong to callers,
     * and a field left unset stays null.
     */
    class DetailReq : BaseBean() {
        var detailId: String? = null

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

        var scItemId: String? = null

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
         * 进货价
         */
        var multiCost: String? = null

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
