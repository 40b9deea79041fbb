/*
 * Tenant (party) type codes 1 through 12 with Chinese display labels. They cover platform, stall,
 * owner, service station, customer, market, channel, merchant, shop, supplier, distribution-centre
 * and business-customer tenants.
 */
package com.braberia.hdplus.pda.pda.enums

/**
 * 租户(对象)类型
 */
enum class TenantTypeEnum(override val value: Int, val desc: String) : BaseEnum {

    /**
     * 平台
     */
    PLATFORM_TENANT(1, "平台租户"),

    /**
     * 档口
     */
    STALL_TENANT(2, "档口租户"),

    /**
     * 货主
     */
    PRODUCER_TENANT(3, "货主租户"),

    /**
     * 服务站
     */
    SERVICE_STATION_TENANT(4, "服务站租户"),

    /**
     * 客户
     */
    CUSTOMER_TENANT(5, "客户租户"),

    /**
     * 市场
     */
    MARKET_TENANT(6, "市场租户"),

    /**
     * 渠道商
     */
    AGENT_TENANT(7, "渠道商租户"),

    /**
     * 商户
     */
    MERCHANT_TENANT(8, "商户租户"),

    /**
     * 门店
     */
    SHOP_TENANT(9, "门店租户"),

    /**
     * 供应商
     */
    SUPPLIER_TENANT(10, "供应商租户"),

    /**
     * 配送中心
     */
    DISTRIBUTE_TENANT(11, "配送中心租户"),



    /**
     * ToB客户
     */
    BCUSTOMER_TENANT(12, "Tob客户租户"),
    /**
     * The semicolon ends the constant list and is required only if members are declared after it.
     */
    ;
}
