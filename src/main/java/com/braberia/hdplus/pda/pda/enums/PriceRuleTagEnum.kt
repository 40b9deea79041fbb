/*
 * Price-rule tag codes 1 to 4, each paired with a Chinese label for display.
 */
package com.braberia.hdplus.pda.pda.enums

enum class PriceRuleTagEnum(override val value: Int, val desc: String) : BaseEnum {
    STOCK_IN_PRICE(1, "进价"),

    DISTRIBUTE_PRICE(2, "配送价"),

    COST(3, "成本价"),

    TRADE_PRICE(4, "批发价"),

    ;

    companion object {
        /**
         * A null or unknown code yields null, so getDesc also returns null.
         */
        fun of(value: Int?): PriceRuleTagEnum? =
            value?.let { values().find { it.equalsCode(value) } }

        fun getDesc(value: Int?): String? = of(value)?.desc
    }
}
