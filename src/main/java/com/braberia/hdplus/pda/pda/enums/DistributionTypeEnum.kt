/*
 * Two ways of distributing, by item (1) or by shop (2); of resolves a nullable code to a constant
 * and getDesc returns its Chinese label.
 */
package com.braberia.hdplus.pda.pda.enums

enum class DistributionTypeEnum(override val value: Int, val desc: String) : BaseEnum{
    SC_ITEM(1, "按商品"),
    SHOP(2, "按门店");

    companion object {
        fun of(value: Int?): DistributionTypeEnum? {
            if (null == value) {
                return null
            }
            for (enum in DistributionTypeEnum.values()) {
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
