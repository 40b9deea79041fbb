/*
 * Holds a purchase order as a response bean: order header fields plus a nullable list of line
 * items, each a nested PurchaseOrderDetailVO. Every property is mutable, nullable and starts as
 * null, so each must be null-checked before use. Amounts, quantities, costs and times are kept as
 * String rather than numeric or date types, so callers parse them before doing arithmetic. Coded
 * values such as type, status and logistics status come as an Int with a matching Desc string
 * beside them. Both classes extend BaseBean.
 */
package com.braberia.hdplus.pda.pda.bean.res

import com.braberia.hdplus.pda.pda.bean.BaseBean

class PurchaseOrderVO : BaseBean() {

    var orderId: String? = null

    var orderCode: String? = null

    var sellerId: String? = null

    var supplierName: String? = null

    var amount: String? = null

    /**
     * The Int code and purchaseOrderTypeDesc are separate fields, and nothing here keeps them in
     * step.
     */
    var purchaseOrderType: Int? = null

    var purchaseOrderTypeDesc: String? = null

    var outerOrderType: Int? = null

    var operatorId: String? = null

    var operatorName: String? = null

    var confirmTime: String? = null

    var auditTime: String? = null

    var creatorId: String? = null

    var creatorName: String? = null

    var createTime: String? = null

    var status: Int? = null

    var statusDesc: String? = null

    var logisticsStatus: Int? = null

    var logisticsStatusDesc: String? = null

    var memo: String? = null

    /**
     * itemCount is its own field, and nothing in this class ties it to the size of
     * purchaseOrderDetailVOList.
     */
    var itemCount: Int? = null

    /**
     * Null when the response has no line list, which is a different case from an empty list.
     */
    var purchaseOrderDetailVOList: List<PurchaseOrderDetailVO>? = null


    /**
     * Repeats orderId, orderCode and supplierName from the header, so a line can be shown or
     * passed on without its parent order.
     */
    class PurchaseOrderDetailVO : BaseBean() {
        var detailId: String? = null
        var scItemId: String? = null
        var shopName: String? = null
        var sellerId: String? = null
        var buyerId: String? = null
        var shopCode: String? = null
        var scItemCode: String? = null
        var scItemName: String? = null
        var barCode: String? = null
        var pluCode: String? = null
        var spec: String? = null
        var measureUnitId: String? = null
        var measureUnitName: String? = null
        var num: String? = null
        var giftNum: String? = null
        var cost: String? = null
        var ntCost: String? = null
        var taxRatio: String? = null
        var planAmount: String? = null
        var actualAmount: String? = null
        var actualNtAmount: String? = null
        var actualTaxAmount: String? = null
        var measureType: Int? = null
        var auditTime: String? = null
        var createTime: String? = null
        var creatorName: String? = null
        /**
         * These actual and stock-in quantities sit beside the planned num and giftNum as strings,
         * so comparing them means parsing both first.
         */
        var actualNum: String? = null
        var actualGiftNum: String? = null
        var stockInNum: String? = null
        var stockInGiftNum: String? = null
        var orderId: String? = null
        /**
         * The groups suffixed 1 and 2 repeat the unit fields (type, unit id and name, num, cost)
         * and each adds a transferVal, so one line can hold quantities in two units besides the
         * main one.
         */
        var measureType1: Int? = null
        var measureUnitId1: String? = null
        var measureUnitName1: String? = null
        var num1: String? = null
        var transferVal1: String? = null
        var cost1: String? = null
        var measureType2: Int? = null
        var measureUnitId2: String? = null
        var measureUnitName2: String? = null
        var num2: String? = null
        var transferVal2: String? = null
        var cost2: String? = null
        var orderCode: String? = null
        var supplierName: String? = null
        var inventoryManageType: Int? = null
    }
}
