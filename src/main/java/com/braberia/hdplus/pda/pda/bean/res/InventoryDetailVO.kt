/*
 * Holds one inventory record: the shop or warehouse, the item, its unit and batch, the quantity
 * and cost, the supplier and the shelf-life dates. Every property is nullable and starts as null.
 * Quantity, cost and amount are strings, so callers must parse them before doing any arithmetic.
 */
package com.braberia.hdplus.pda.pda.bean.res

import com.braberia.hdplus.pda.pda.bean.BaseBean

class InventoryDetailVO : BaseBean() {
    /**
     * 主键id
     */
    var detailId: String? = null

    /**
     * 门店编号
     */
    var shopCode: String? = null

    /**
     * 门店类型
     */
    var shopType: Int? = null

    /**
     * 门店类型描述：仓库 / 门店
     */
    var shopTypeDesc: String? = null

    /**
     * 门店名称
     */
    var shopName: String? = null

    /**
     * 门店租户id
     */
    var shopTenantId: Long? = null

    /**
     * Numeric id of the item, held beside the text code scItemCode; the record's own detailId is a
     * String instead.
     */
    var scItemId: Long? = null

    /**
     * 商品编码
     */
    var scItemCode: String? = null

    /**
     * 商品名称
     */
    var scItemName: String? = null

    /**
     * 条码
     */
    var barCode: String? = null

    /**
     * plu编号
     */
    var pluCode: String? = null

    /**
     * 计量类型: *计件 *计重 *计量
     */
    var measureType: Int? = null

    /**
     * Inventory management mode; InventoryVO documents the value 2 as several batches sharing one
     * price.
     */
    var inventoryManageType: Int? = null
    /**
     * Display text paired with measureType; nothing in this class keeps the two in step.
     */
    var measureTypeDesc: String? = null

    /**
     * 单位id（当前可用单位）
     */
    var unitId: Long? = null

    /**
     * 单位名称
     */
    var unitName: String? = null

    /**
     * 批次号
     */
    var batchCode: String? = null

    /**
     * 数量（可用数量 = 总数量 - 锁定数量）
     */
    var num: String? = null

    /**
     * 成本价
     */
    var cost: String? = null

    /**
     * 库存总成本（可用总成本，同理）
     */
    var inventoryAmount: String? = null

    /**
     * 供应商id
     */
    var supplierId: Long? = null

    /**
     * 供应商名称
     */
    var supplierName: String? = null

    /**
     * 保质期天数
     */
    var validDay: Int? = null

    /**
     * 生产日期
     */
    var produceTime: String? = null

    /**
     * 到期日期
     */
    var validTime: String? = null

    /**
     * 剩余保质天数
     */
    var leftValidDay: Int? = null

    /**
     * 是否过期
     */
    var isExpired: String? = null
    /**
     * A time string with no stated format; nothing here derives leftValidDay or isExpired from it.
     */
    var currentTime: String? = null
}
