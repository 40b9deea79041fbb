/*
 * Batch-management modes for inventory, codes 1 to 5, each label saying whether the distribution
 * center and the shops enable physical, financial or business batches.
 */
package com.braberia.hdplus.pda.pda.enums

enum class InventoryManageTypeEnum(override val value: Int, val desc: String) : BaseEnum{
    ALL_NONE(1, "不启用批次管理"),
    ALL_BATCH(2, "配送中心／门店全部开启物理批次，财务采用加权平均"),
    ALL_FINANCE_BATCH(3, "配送中心／门店全部开启财务批次"),
    DISTRIBUTE_FINANCE_BATCH(4, "配送中心开启财务批次，门店开启业务批次"),
    DISTRIBUTE_FINANCE_BATCH_SHOP_NONE(5, "配送中心开启财务批次，门店不开启批次");


    companion object {
        fun of(value: Int?): InventoryManageTypeEnum? {
            if (null == value) {
                return null
            }
            for (enum in InventoryManageTypeEnum.values()) {
                if (enum.equalsCode(value))
                    return enum
            }
            return null
        }

        /**
         * Returns null for a null or unmatched code, otherwise the label of the constant found by
         * of.
         */
        fun getDesc(value: Int?): String?{
            return of(value)?.desc
        }
    }
}
