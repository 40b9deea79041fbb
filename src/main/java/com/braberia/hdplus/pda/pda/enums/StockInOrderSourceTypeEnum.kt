/*
 * Origin of a stock-in order: 1 when created from a purchase order, 99 when entered by hand.
 * Unknown or null codes look up to null.
 */
package com.braberia.hdplus.pda.pda.enums

enum class StockInOrderSourceTypeEnum(override val value: Int, val desc: String) : BaseEnum {
    PURCHASE_ORDER(1, "采购订单"),

    MANUAL(99, "手工"),
    ;

    companion object {
        fun of(value: Int?): StockInOrderSourceTypeEnum? =
            value?.let { values().find { it.equalsCode(value) } }

        fun getDesc(value: Int?): String? = of(value)?.let { it.desc }
    }
}
