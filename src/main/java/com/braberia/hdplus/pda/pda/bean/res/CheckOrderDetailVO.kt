/*
 * Holds one line of a check order as a mutable record. Every property is a nullable var that
 * starts as null, so an instance can be created empty and filled field by field, and any value
 * never set stays null. Quantities, amounts and costs are kept as strings, while type and status
 * codes are Int, so a caller doing arithmetic must parse the strings first.
 */
package com.braberia.hdplus.pda.pda.bean.res

import com.braberia.hdplus.pda.pda.bean.BaseBean

/**
 * Extends BaseBean through its no-argument constructor and adds only properties, with no behaviour
 * of its own.
 */
class  CheckOrderDetailVO: BaseBean(){

    var id: String? = null
    var orderId: String? = null
    var detailId: String? = null
    var orderCode: String? = null
    var orderTypeDesc: String? = null
    var inventoryBatchId: String? = null
    var scItemId: String? = null
    var keyword: String? = null
    var beforeNum: String? = null
    var barCode: String? = null
    var pluCode: String? = null
    /**
     * measureType is an Int code here, while measureType1 and measureType2 further down are
     * strings.
     */
    var measureType: Int?=null
    var firstNum: String? = null
    var secondNum: String? = null
    var transferVal1: String? = null
    var transferVal2: String? = null
    var measureUnitId1: String? = null
    var num1: String? = null
    var amount: String? = null
    var measureUnitId2: String? = null
    var num2: String? = null
    var measureUnitId1Name: String? = null
    var measureUnitId2Name: String? = null
    var firstLostNum: String? = null
    var firstLostAmount: String? = null
    var differentNum: String? = null
    var differentAmount: String? = null
    var reasonId: String? = null
    var scItemName: String? = null
    var inventoryBatchCode: String? = null
    var unitName: String? = null
    var categoryName: String? = null
    var firstCategoryName: String? = null
    var secondCategoryName: String? = null
    var thirdCategoryName: String? = null
    var measureUnitId: String? = null
    var cost: String? = null
    var firstTime: String? = null
    var updateTime: String? = null
    var workType: Int? = null
    var status: Int? = null
    var inventoryNum: String? = null
    var actualNum: String? = null
    var actualAmount: String? = null
    var operatorId: String? = null
    var operatorName: String? = null
    var operatorTime: String? = null
    var scItemCode: String? = null
    var tenantId: String? = null
    var orderType: Int? = null
    var shopName: String? = null
    var itemType: Int? = null
    var scItemPicUrls: List<String>? = null
    /**
     * Unit relations use the nested ItemUnitRelationVO type of ScItemVO, and
     * selectItemUnitRelationVO below holds a single value of that same type.
     */
    var itemUnitRelationVOList: List<ScItemVO.ItemUnitRelationVO>? = null
    var inventoryManageType: Int? = null
    var measureType1: String? = null
    var measureType2: String? = null
    var selectItemUnitRelationVO: ScItemVO.ItemUnitRelationVO? = null
    var stockInCost: String? = null
    var num: String? = null
}
