/*
 * Holds a stock item as a response bean: its codes and name, category ids and names, unit of
 * measure, prices, inventory figures and a nullable list of unit relations, each a nested
 * ItemUnitRelationVO. Every field is mutable and nullable with a null default, except
 * unitTransformVal, which starts as "1". pluBarCode is derived from pluCode and barCode instead of
 * being stored.
 */
package com.braberia.hdplus.pda.pda.bean.res

import com.braberia.hdplus.pda.common.ktExtension.isValid
import com.braberia.hdplus.pda.pda.bean.BaseBean

class ScItemVO : BaseBean() {

    var scItemId: String? = null
    var scItemCode: String? = null

    var scItemName: String? = null
    var pluCode: String? = null
    var barCode: String? = null
    var spec: String? = null
    var categoryId: String? = null
    var categoryName: String? = null
    var topCategoryName: String? = null
    var measureUnitId: String? = null
    var measureUnitName: String? = null
    var measureType: Int? = null
    var inventoryCost: String? = null
    var inventoryNum: String? = null
    /**
     * These four level ids are separate from categoryId, categoryName and topCategoryName, and
     * nothing here links them together.
     */
    var firstCategoryId: String? = null
    var secondCategoryId: String? = null
    var thirdCategoryId: String? = null
    var fourthCategoryId: String? = null
    var sellPrice: String? = null
    var refDistributePrice: String? = null
    /**
     * Declared non-null with a default of "1", unlike every other field here, so code that reads
     * it needs no null check.
     */
    var unitTransformVal: String = "1"
    var itemUnitRelationVOList: List<ItemUnitRelationVO>? = null
    var inventoryManageType: Int? = null
    var manageType: Int? = null
    var validDay: Int? = null

    var scItemPicUrls: List<String>? = null
    var distributePrice: String? = null

    var purchasePrice: String? = null
    var cost: String? = null

    var inTaxRatio: String? = null

    /** PLU code when present, otherwise the bar code. */
    val pluBarCode: String?
        get() {
            // Computed again on every read, so it follows later changes to pluCode or barCode. If
            // isValid rejects pluCode the result is barCode, which can itself be null.
            return if (pluCode.isValid) pluCode else barCode
        }


    /**
     * Each relation gives a unit with its transferVal, and isDefault, isBase and preference are
     * Int rather than Boolean, so readers compare their values.
     */
    class ItemUnitRelationVO : BaseBean() {
        var id: String? = null
        var itemId: String? = null
        var measureUnitId: String? = null
        var measureUnitName: String? = null
        var measureType: Int? = null
        var relationTag: Int? = null
        var ratioType: Int? = null
        var isDefault: Int? = null
        var isBase: Int? = null
        var preference: Int? = null
        var transferVal: String? = null
    }

}
