/*
 * Request beans for creating and updating a stock-in order, all extending BaseBean. AddReq carries
 * the order header and its line items as DetailReq entries. UpdateReq names the target order by
 * orderId and splits line changes into three separate DetailReq lists for updated, added and
 * deleted lines. Every field is nullable and starts as null, and amounts and quantities are held
 * as strings.
 */
package com.braberia.hdplus.pda.pda.bean.req

import com.braberia.hdplus.pda.pda.bean.BaseBean

/**
 * Declares no fields of its own and only groups the nested request types.
 */
class StockInOrderReq : BaseBean() {
    class AddReq : BaseBean() {
        var supplierId: String? = null
        var outerOrderId: String? = null
        var outerOrderCode: String? = null
        var memo: String? = null
        var imgUrls: List<String>? = null
        var planAmount: String? = null
        var tenantId: String? = null
        /**
         * Line items for the new order, using the same DetailReq type that UpdateReq uses.
         */
        var addDetailReqList: List<DetailReq>? = null
    }

    class UpdateReq : BaseBean() {
        var supplierId: String? = null
        var outerOrderId: String? = null
        var outerOrderCode: String? = null
        /**
         * Identifies the order being edited; AddReq has no such field.
         */
        var orderId: String? = null
        var memo: String? = null
        var imgUrls: List<String>? = null
        var planAmount: String? = null
        var actualAmount: String? = null
        var tenantId: String? = null
        /**
         * Together with the add and delete lists below, lets one request carry changed, new and
         * removed lines at once.
         */
        var updateDetailReqList: List<DetailReq>? = null
        var addDetailReqList: List<DetailReq>? = null
        var deleteDetailReqList: List<DetailReq>? = null
    }

    /**
     * One order line, reused by both AddReq and UpdateReq.
     */
    class DetailReq : BaseBean() {
        var detailId: String? = null
        var outerId: String? = null
        var scItemId: String? = null
        var scItemCode: String? = null
        var scItemName: String? = null
        var taxRatio: String? = null
        /**
         * measureType and multiMeasureType are Ints, while the other numeric values here are
         * strings.
         */
        var measureType: Int? = null
        var measureUnitId: String? = null
        var multiMeasureType: Int? = null
        var multiMeasureUnitId: String? = null
        var multiTransferVal: String? = null
        var cost: String? = null
        var produceTime: String? = null
        var validTime: String? = null
        var planAmount: String? = null
        var actualAmount: String? = null
        var planNum: String? = null
        var multiNum: String? = null
        var actualNum: String? = null
        var planGiftNum: String? = null
        var actualGiftNum: String? = null
        var inventoryBatchCode: String? = null
        var grossNum: String? = null
        var tareNum: String? = null
        var multiMeasureUnitName: String? = null
        var orderId: String? = null
    }
}
