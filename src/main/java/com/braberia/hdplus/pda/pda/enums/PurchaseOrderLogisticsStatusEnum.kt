/*
 * Receipt states of a purchase order, coded 1, 11 and 12 rather than consecutively.
 */
package com.braberia.hdplus.pda.pda.enums

enum class PurchaseOrderLogisticsStatusEnum(override val value: Int, val desc: String) : BaseEnum {

    UNRECEIVED(1, "未收货"),
    PARTIALLY_RECEIVED(11, "部分收货"),
    RECEIVED(12, "已收货"),

}
