/*
 * Holds pricing, tax and demand-limit values for one item as nullable String properties, all null
 * until set. Callers must parse prices, ratios and demand numbers before comparing them, and
 * nothing here checks that minDemandNum stays below maxDemandNum.
 */
package com.braberia.hdplus.pda.pda.bean.res

import com.braberia.hdplus.pda.pda.bean.BaseBean

class SupplyScItemVO : BaseBean() {
    var itemId: String? = null
    var scItemId: String? = null
    var tenantId: String? = null
    var spec: String? = null
    var bcustomerTenantId: String? = null
    var otherTenantId: String? = null
    var purchasePrice: String? = null
    var tradePrice: String? = null
    var demandStep: String? = null
    var minDemandNum: String? = null
    var maxDemandNum: String? = null
    var distributeStock: String? = null
    var inTaxRatio: String? = null
    var outTaxRatio: String? = null
    var distributePrice: String? = null
    var cost: String? = null
    var latestDistributeCost: String? = null
    var assoScItemUnitId: String? = null
    var scItemUnitName: String? = null
}
