/*
 * Distinguishes a one-off check plan (1) from a cycling one (2); of maps a nullable code to a
 * constant and getDesc gives its label.
 */
package com.braberia.hdplus.pda.pda.enums

enum class CheckPlanTypeEnum(override val value: Int, val desc: String) : BaseEnum{
    ONE(1, "单次"),
    CYCLE(2, "循环");

    companion object {
        /**
         * A null code returns early, before the scan.
         */
        fun of(value: Int?): CheckPlanTypeEnum? {
            if (null == value) {
                return null
            }
            for (enum in CheckPlanTypeEnum.values()) {
                if (enum.equalsCode(value))
                    return enum
            }
            return null
        }

        fun getDesc(value: Int?): String?{
            return of(value)?.desc
        }
    }
}
