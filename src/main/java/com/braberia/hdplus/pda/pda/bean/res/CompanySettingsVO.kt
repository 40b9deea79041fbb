package com.braberia.hdplus.pda.pda.bean.res

import com.braberia.hdplus.pda.pda.bean.BaseBean

/**
 * Each switch is a nullable Int, and the meaning of 0 and 1 differs per field: for demandAudit,
 * manualStockIn and stockInOvercharge, 0 turns the check on. Only multiStockUnitIndex is non-null,
 * so if it is absent it stays 0 and multi-unit stock is off.
 */
class CompanySettingsVO : BaseBean() {

    /**
     * 是否自动生成plu编号
     * 0 否
     * 1 是
     */
    var autoPluCode: Int? = null

    /**
     * 可编辑的支付通道id集合
     */
    var editablePayChannelIdSet: Set<Long>? = null

    /**
     * 供货关系
     */
    var supplyRelation: Int? = null

    /**
     * 是否允许一方向多方发货
     * 0 否
     * 1 是
     */
    var demandBatch: Int? = null

    /**
     * 是否需要审核
     * 0 是
     * 1 否
     */
    var demandAudit: Int? = null

    /**
     * 采购商品是否多采购单位
     */
    var multiPurchaseUnitIndex: Int? = null

    /**
     * 配送商品是否多配送单位
     */
    var multiDistributeUnitIndex: Int? = null

    /**
     * 智能设备预警开关
     */
    var smartAppEarlyWarning: Int? = null

    /**
     * 智能设备重量是否允许编辑
     */
    var smartAppWeightAllowEdit: Int? = null

    /**
     * 智能设备预警值
     */
    var smartAppEarlyWarningThreshold: String? = null

    /**
     * 预拣时缺货配送规则
     */
    var prePickStockOutDistributeRule: Int? = null

    /**
     * 库存管理是否多单位
     * 0 不开启多单位
     * 1 开启多单位
     */
    var multiStockUnitIndex: Int = 0

    /**
     * 无盘点按钮是否可用
     * 0 启用 无盘点按钮
     * 1 禁用 无盘点按钮
     */
    var noStockCheck: Int? = null

    /**
     * 是否校验需求单与拆单是否存在时间差
     */
    var emisCheckOrderSubmit: Int? = null

    /**
     * 盘点单详情添加商品开关
     */
    var checkDetailAddGoods: Int? = null

    /**
     * 手动入库开关
     * 0 允许手动入库
     * 1 不允许手动入库
     */
    var manualStockIn: Int? = null

    /**
     * 是否支持修改采购单位
     * 0 不允许
     * 1 允许
     */
    var editPurchaseUnit: Int? = null

    /**
     * 入库时是否校验超入
     * 1 不校验
     * 0 校验
     */
    var stockInOvercharge: Int? = null
}
