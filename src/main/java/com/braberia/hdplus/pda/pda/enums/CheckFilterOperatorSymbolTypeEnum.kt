/*
 * Maps numeric comparison-operator codes to constants with Chinese labels; of turns a nullable
 * code into a constant and getDesc reads the label through it.
 */
package com.braberia.hdplus.pda.pda.enums

enum class CheckFilterOperatorSymbolTypeEnum(override val value: Int, val desc: String) :
    BaseEnum {
    LESS(1, "小于"),
    GREATER(2, "大于"),
    LESS_OR_EQUAL(3, "小于等于"),
    GREATER_OR_EQUAL(4, "大于等于"),
    /**
     * Codes jump from 4 to 6; no constant is declared with code 5.
     */
    NOT_EQUAL(6, "不等于");

    companion object {
        fun of(value: Int?): CheckFilterOperatorSymbolTypeEnum? {
            if (null == value) {
                return null
            }
            for (enum in CheckFilterOperatorSymbolTypeEnum.values()) {
                if (enum.equalsCode(value))
                    return enum
            }
            return null
        }

        fun getDesc(value: Int?): String? {
            return of(value)?.desc
        }
    }
}
