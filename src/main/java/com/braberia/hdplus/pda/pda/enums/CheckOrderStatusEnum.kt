/*
 * Lists check-order statuses with integer codes and Chinese labels; of looks a status up by code
 * and getDesc returns its label, and both give null for null or unknown codes.
 */
package com.braberia.hdplus.pda.pda.enums

enum class CheckOrderStatusEnum(override val value: Int, val desc: String) : BaseEnum{
    INIT(1, "未开始"),
    FIRST(2, "已开始"),
    SECOND(5, "已初盘"),
    COMPLETE(8, "已复盘"),
    ASYNC_FINISH(9, "处理中"),
    FINISH(10, "已完成"),
    ABORT(11, "已终止"),
    /**
     * Declared after ABORT even though its code is 4; of walks the constants in this declaration
     * order.
     */
    REVERSED(4, "未完成"),
    ASYNC_FIRST(21, "处理初盘中"),
    ASYNC_SECOND(24, "处理复盘中");

    companion object {
        fun of(value: Int?): CheckOrderStatusEnum? {
            if (null == value) {
                return null
            }
            for (enum in CheckOrderStatusEnum.values()) {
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
