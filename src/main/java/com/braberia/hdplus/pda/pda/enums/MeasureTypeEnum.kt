/*
 * Measurement types, counted by piece (1) or by weight (2), looked up either by integer code or by
 * exact Chinese label text.
 */
package com.braberia.hdplus.pda.pda.enums

enum class MeasureTypeEnum(override val value: Int, val desc: String) : BaseEnum{
    QUANTITY(1, "计件"),
    WEIGHT(2, "计重");

    companion object {
        fun of(value: Int?): MeasureTypeEnum? {
            if (null == value) {
                return null
            }
            for (enum in MeasureTypeEnum.values()) {
                if (enum.equalsCode(value))
                    return enum
            }
            return null
        }
        /**
         * Matches the label by exact string equality; a bare null literal would match both of
         * overloads, so callers pass a typed Int? or String?.
         */
        fun of(desc: String?): MeasureTypeEnum? {
            if (null == desc) {
                return null
            }
            for (enum in MeasureTypeEnum.values()) {
                if (enum.desc == desc)
                    return enum
            }
            return null
        }

        /**
         * value is typed Int?, so this calls the code-based overload of of rather than the
         * label-based one.
         */
        fun getDesc(value: Int?): String? {
            return of(value)?.desc
        }
    }
}
