/*
 * Holds one detail line of a pre-pick order as a mutable BaseBean subclass. The data properties
 * are all nullable and start as null, while the two Boolean flags at the end are non-null and
 * start false. Most quantity, weight, amount and cost values are String, so callers must parse
 * them and handle null or blank values before computing.
 */
package com.braberia.hdplus.pda.pda.bean.res

import com.braberia.hdplus.pda.pda.bean.BaseBean

class PrePickOrderDetailVO : BaseBean() {

    var detailId: Long? = null
    var categoryId: String? = null
    var categoryName: String? = null
    var pickCategoryId: Long? = null
    var pickCategoryName: String? = null
    /**
     * Fields suffixed 1 and 2 appear for measure type, unit id, unit name, transfer value, cost
     * and number; they are separate properties, and this class keeps no link between them.
     */
    var measureType1: Int? = null
    var measureType2: Int? = null
    var saleType: Int? = null
    var measureType: Int? = null
    var measureUnitId1: String? = null
    var measureUnitId2: String? = null
    var unitName: String? = null
    var measureUnitName1: String? = null
    var measureUnitName2: String? = null
    var num1: String? = null
    var num2: String? = null
    var spec: String? = null
    var actualSpec: String? = null
    var planNum: String? = null
    var planAmount: String? = null
    var actualNum: String? = null
    var actualAmount: String? = null
    var itemTare: String? = null //商品皮重
    var tareNum: String? = null //货损皮重
    var receiverId: String? = null //门店code
    var shopName: String? = null
    var scItemId: String? = null //门店商品id
    var pluCode: String? = null //商品PLU码
    var scItemCode: String? = null //门店商品code
    var scItemName: String? = null
    var barCode: String? = null //商品条形码
    var unitId: String? = null //计量单位
    var transferVal1: String? = null //换算值
    var transferVal2: String? = null
    var cost: String? = null //成本
    var cost1: String? = null
    var cost2: String? = null
    var validTime: String? = null //有效期
    var produceTime: String? = null //生产日期
    var grossNum: String? = null //毛重
    var shopCode: String? = null //仓库编号
    var inventoryBatchCode: String? = null //批次编号
    /**
     * orderId, senderId and detailId are Long, while other ids here such as unitId, scItemId and
     * inventoryBatchId are String, so compare ids only within the same type.
     */
    var orderId: Long? = null
    var senderId: Long? = null //仓库id
    var inventoryBatchId: String? = null
    var inventoryNum: String? = null
    var bcustomerCode: String? = null
    var bcustomerName: String? = null
    var shopType: Int? = null //  1-自营；2-中心；3-供应商自主经营 4-供应商协同经营
    var shopTypeDesc: String? = null
    var distributePrice: String? = null
    var tenantType: Int? = null //门店所属租户类型 1-自营；8-平台商户
    var assoScItemUnitId: String? = null
    var totalRequestQty: String? = null
    var requestQty: String? = null

    // 记录查询的原始数量
    var originNum: String? = null

    // app本地使用
    var isChosen = false
    var isAddDetailVO = false

}
