/*
 * Supply business types: 1 demand request, 2 purchase, 3 distribution. The of function matches
 * codes through equalsCode and returns null for a null or unknown code.
 */
package com.braberia.hdplus.pda.pda.enums

enum class SupplyBizTypeEnum(override val value: Int, val desc: String) : BaseEnum {
    DEMANDITEM(1, "要货"),

    PURCHASE(2, "采购"),

    DISTRIBUTE(3, "配送"),
    ;

    companion object {

        fun of(value: Int?): SupplyBizTypeEnum? =
            value?.let { values().find { it.equalsCode(value) } }

        fun getDesc(value: Int?): String? = of(value)?.desc
    }
}
