/*
 * Selects which date a stock-in order query filters on: 1 for creation date, 2 for audit date.
 * Other codes look up to null.
 */
package com.braberia.hdplus.pda.pda.enums

enum class StockInOrderQueryEnum(override val value: Int, val desc: String) : BaseEnum {
    CREATE_TIME(1, "制单日期"),
    AUDIT_TIME(2, "审核日期"),
    ;

    companion object {
        fun of(value: Int?): StockInOrderQueryEnum? =
            value?.let { values().find { it.equalsCode(value) } }

        fun getDesc(value: Int?): String? = of(value)?.let { it.desc }
    }
}
