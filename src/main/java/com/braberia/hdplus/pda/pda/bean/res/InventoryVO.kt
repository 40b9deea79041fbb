/*
 * Summarises one item's inventory: its identity (id, code, name, barcode, PLU), measure type,
 * management mode, totals, current cost and base unit. Amounts and quantities are nullable
 * strings.
 */
package com.braberia.hdplus.pda.pda.bean.res

import com.braberia.hdplus.pda.pda.bean.BaseBean

/**
 * Unlike InventoryDetailVO, it has no shop, batch, supplier or shelf-life fields, so it describes
 * an item rather than a single stock record.
 */
class InventoryVO : BaseBean() {

    /**
     * 商品id
     */
    var scItemId: Long? = null

    /**
     * 商品编号
     */
    var scItemCode: String? = null

    /**
     * 商品名称
     */
    var scItemName: String? = null

    /**
     * 条形码
     */
    var barCode: String? = null

    /**
     * plu编号
     */
    var pluCode: String? = null

    /**
     * 计量类型
     */
    var measureType: Int? = null
    /**
     * Display text that goes with measureType.
     */
    var measureTypeDesc: String? = null

    /**
     * 管理模式
     * 2 多批次同价
     */
    var inventoryManageType: Int? = null

    /**
     * 总金额
     */
    var totalAmount: String? = null

    /**
     * 总数量
     */
    var totalNum: String? = null

    /**
     * 库存金额
     */
    var inventoryAmount: String? = null

    /**
     * 库存数量
     */
    var inventoryNum: String? = null

    /**
     * 当前成本价
     */
    var cost: String? = null

    /**
     * 当前库存单位(基本单位)
     */
    var unitId: Long? = null

    /**
     * 单位名称
     */
    var unitName: String? = null
}
