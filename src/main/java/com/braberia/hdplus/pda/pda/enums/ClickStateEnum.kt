/*
 * Records how far a category's subcategories were clicked (none, some or all) as codes 0 to 2; of
 * and getDesc map a code to its constant or its label.
 */
package com.braberia.hdplus.pda.pda.enums

enum class ClickStateEnum(override val value: Int, val desc: String) : BaseEnum{
    NOT_CLICK(0, "未点击/没有子分类被点击"),
    PART_CLICK(1, "有子分类被点击"),
    FULL_CLICK(2, "全部点击");

    companion object {
        fun of(value: Int?): ClickStateEnum? {
            if (null == value) {
                return null
            }
            for (enum in ClickStateEnum.values()) {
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
