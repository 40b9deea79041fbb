/*
 * Gives each app screen an integer code, with NULL at 0 standing for no page; of maps a code back
 * to its constant and getDesc maps it to its label.
 */
package com.braberia.hdplus.pda.pda.enums

enum class PageEnum(override val value: Int, val desc: String) : BaseEnum{
    NULL(0, "无"),
    //门店维度的分配
    DISTRIBUTION_BY_SHOP_DETAIL_LIST(1,""),
    //选择商品
    SC_ITEM_SELECT(2,""),

    MAIN(3,""),
    //商品维度的分配
    DISTRIBUTION_BY_SC_ITEM(4,""),
    //采购入库
    PURCHASE_STOCK_IN_ACTIVITY(5,""),
    PURCHASE_STOCK_IN_ORDER_DETAIL(6,""),
    PURCHASE_STOCK_IN_SC_ITEM_SELECT(7,""),
    //库存查询
    INVENTORY_QUERY_FRAGMENT(8,"");


    companion object {
        fun of(value: Int?): PageEnum? {
            if (null == value) {
                return null
            }
            // Returns the first constant that equalsCode accepts, otherwise null.
            for (enum in PageEnum.values()) {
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
