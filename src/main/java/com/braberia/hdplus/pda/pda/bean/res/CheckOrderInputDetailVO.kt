/*
 * Holds one input detail row of a check order as a mutable record. All its properties are nullable
 * vars that start at null, so a row can be built empty and filled in later.
 */
package com.braberia.hdplus.pda.pda.bean.res

import com.braberia.hdplus.pda.pda.bean.BaseBean

/**
 * Subclasses BaseBean and adds only properties. Unlike CheckOrderDetailVO, it has a single
 * measureUnitId and transferVal rather than numbered pairs.
 */
class  CheckOrderInputDetailVO:BaseBean() {

    var id: String? = null
    var orderId: String? = null
    var detailId: String? = null
    var scItemCode: String? = null
    var pluCode: String? = null
    var scItemId: String? = null
    var scItemName: String? = null
    var inventoryBatchId: String? = null
    var inventoryBatchCode: String? = null
    var barCode: String? = null
    var inventoryNum: String? = null
    var measureType: Int? = null
    var measureUnitId: String? = null
    var measureUnitName: String? = null
    var transferVal: String? = null
    var firstCategoryName: String? = null
    var secondCategoryName: String? = null
    var thirdCategoryName: String? = null
    var categoryName: String? = null
    var cost: String? = null
    var stockInCost: String? = null
    var num: String? = null
    var scItemUnitName: String? = null
    var checkStageType: Int? = null
    var inventoryManageType: Int? = null
    var checkTime:String? =null
    var operateTime:String? =null
    var checkerId:String? =null
    var checkerName:String? =null
    var operatorId:String? =null
    var operatorName:String? =null
    var shopName:String? =null
    var updateTime:String? =null
    var createTime:String? =null
    var scItemPicUrls: List<String>? = null
    /**
     * version is an Int, while the time fields above are kept as strings.
     */
    var version: Int? = null
    var itemUnitRelationVOList: List<ScItemVO.ItemUnitRelationVO>? = null
    var platformTenantId: String? = null

}
