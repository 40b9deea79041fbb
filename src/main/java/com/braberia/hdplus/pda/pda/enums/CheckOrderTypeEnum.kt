/*
 * Types of check order, with ALL as code 0 alongside the concrete types; of resolves a code to a
 * constant and getDesc yields its Chinese label.
 */
package com.braberia.hdplus.pda.pda.enums

enum class CheckOrderTypeEnum(override val value: Int, val desc: String) :
    BaseEnum {
    ALL(0, "全部"),
    PLAN(1, "计划性盘点单"),
    TEMP(2, "临时盘点单"),
    DAILY_ZERO(3, "日清盘点单"),
    BATCH(4, "批次盘点单");

    companion object {
        fun of(value: Int?): CheckOrderTypeEnum? {
            if (null == value) {
                return null
            }
            // The first constant accepted by equalsCode wins; if none is accepted, the loop falls
            // through to null.
            for (checkOrderTypeEnum in CheckOrderTypeEnum.values()) {
                if (checkOrderTypeEnum.equalsCode(value))
                    return checkOrderTypeEnum
            }
            return null
        }

        fun getDesc(value: Int?): String? {
            return of(value)?.desc
        }
    }
}
