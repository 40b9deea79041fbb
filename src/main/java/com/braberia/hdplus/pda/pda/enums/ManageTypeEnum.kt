/*
 * Product management types with codes 1, 2 and 21 to 26 and Chinese labels; of finds a constant by
 * code and getDesc returns its label.
 */
package com.braberia.hdplus.pda.pda.enums

enum class ManageTypeEnum(override val value: Int, val desc: String) : BaseEnum{
    NORMAL(1, "普通商品"),
    GRADING(2, "分等分级"),
    KOUWEI(21, "口味码"),
    HUNSHOU(22, "混售商品"),
    LILAN(23, "礼篮"),
    CATER(24, "餐饮商品"),
    MATERIAL(25, "原料"),
    /**
     * Unlike the other constants this one is written in mixed case, so references must spell it
     * Combo.
     */
    Combo(26, "套餐");

    companion object {
        fun of(value: Int?): ManageTypeEnum? {
            if (null == value) {
                return null
            }
            for (enum in ManageTypeEnum.values()) {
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
