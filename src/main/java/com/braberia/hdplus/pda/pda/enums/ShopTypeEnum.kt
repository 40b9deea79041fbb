/*
 * Shop type codes with Chinese labels. The of and getDesc lookups return null for a null or
 * unmatched code.
 */
package com.braberia.hdplus.pda.pda.enums

/**
 * 门店类型
 */
enum class ShopTypeEnum(override val value: Int, val desc: String) : BaseEnum {

    /**
     * 直营店
     */
    DIRECT_SALE_STORE(1, "直营店"),

    /**
     * 加盟店
     */
    FRANCHISE_STORE(2, "加盟店"),

    /**
     * 配送中心
     */
    DISTRIBUTION_CENTRE(3, "配送中心"),

    /**
     * 自提点
     */
    SELF_STATION(4, "自提点"),

    /**
     * 总部
     */
    HEADQUARTER(99, "总部"),

    /**
     * 线上商城
     */
    ONLINE_SHOP(100, "线上商城"),
    ;

    companion object {
        /**
         * The return type is inferred as ShopTypeEnum?. A code such as 5, which falls between 4
         * and 99, matches nothing and gives null.
         */
        fun of(value: Int?) = value?.let { values().find { it.equalsCode(value) } }
        fun getDesc(value: Int?): String? = of(value)?.desc
    }
}
