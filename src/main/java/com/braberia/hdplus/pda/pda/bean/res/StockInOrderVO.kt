/*
 * Holds a stock-in order and its line items as plain mutable properties with no behaviour of its
 * own. Every property is nullable and starts as null, so readers must check each one before use.
 * The lines sit in stockInOrderDetailVOList; each StockInOrderDetailVO repeats orderId and
 * orderCode, and nothing here checks that they match the parent.
 */
package com.braberia.hdplus.pda.pda.bean.res

import com.braberia.hdplus.pda.pda.bean.BaseBean

class StockInOrderVO : BaseBean() {

    var orderId: String? = null
    var tenantId: String? = null
    var shopName: String? = null
    var orderCode: String? = null
    var outerOrderCode: String? = null
    /**
     * Coded values such as sourceType, orderType and status are Int, each beside a separate
     * description String that the class never keeps in step.
     */
    var sourceType: Int? = null
    var sourceTypeDesc: String? = null
    var outerOrderId: String? = null
    var orderType: Int? = null
    var outTenantId: String? = null
    var outTenantName: String? = null
    var status: Int? = null
    var statusDesc: String? = null
    var memo: String? = null
    /**
     * Amounts are kept as String, not numbers, so sums or comparisons need parsing, with null or
     * non-numeric text handled by the caller.
     */
    var planAmount: String? = null
    var actualAmount: String? = null
    var skuCount: Int? = null
    var supplierId: String? = null
    var supplierName: String? = null
    var creatorId: String? = null
    var creatorName: String? = null
    var createTime: String? = null
    var operatorId: String? = null
    var operatorName: String? = null
    var operatorTime: String? = null
    var imgUrls: List<String>? = null
    /**
     * A null list and an empty list are separate values here, and callers may meet either.
     */
    var stockInOrderDetailVOList: List<StockInOrderDetailVO>? =
        null

    /**
     * One line of the order, built the same way as the outer class: only nullable properties that
     * start as null.
     */
    class StockInOrderDetailVO : BaseBean() {
        var detailId: String? = null
        var orderId: String? = null
        var orderCode: String? = null
        /**
         * Plan, actual, returnable, gross and tare quantities are all String, so they must be
         * parsed before any arithmetic.
         */
        var planNum: String? = null
        var actualNum: String? = null
        var canReturnNum: String? = null
        var grossNum: String? = null
        var tareNum: String? = null
        var planGiftNum: String? = null
        var actualGiftNum: String? = null
        var canReturnGiftNum: String? = null
        var supplierName: String? = null
        var shopName: String? = null
        var pluCode: String? = null
        var barCode: String? = null
        var scItemId: String? = null
        var scItemCode: String? = null
        var scItemName: String? = null
        var spec: String? = null
        /**
         * The unsuffixed, 1 and 2 forms of unit id, unit name, measure type and cost make parallel
         * sets; no code here links them or checks that they agree.
         */
        var measureUnitId: String? = null
        var measureUnitId1: String? = null
        var measureUnitId2: String? = null
        var measureUnitName: String? = null
        var measureUnitName1: String? = null
        var measureUnitName2: String? = null
        var measureType: Int? = null
        var measureType1: Int? = null
        var measureType2: Int? = null
        var itemPiece: String? = null
        var cost: String? = null
        var cost1: String? = null
        var cost2: String? = null
        var ntCost: String? = null
        var transferVal1: String? = null
        var transferVal2: String? = null
        var num1: String? = null
        var num2: String? = null
        var operatorTime: String? = null
        var validTime: String? = null
        var produceTime: String? = null
        var memo: String? = null
        var inventoryBatchId: String? = null
        var inventoryBatchCode: String? = null
        var actualAmount: String? = null
        var actualNtAmount: String? = null
        var actualTaxAmount: String? = null
        var taxRatio: String? = null
        var planAmount: String? = null
        var sourceType: Int? = null
        var inventoryManageType: Int? = null
    }
}
