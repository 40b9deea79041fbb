/*
 * Stock-in order states: 2 awaiting receipt, 10 submitted, 20 reversed.
 */
package com.braberia.hdplus.pda.pda.enums

enum class StockInOrderStatusEnum(override val value: Int, val desc: String) : BaseEnum {

    NOT_SUBMIT(2, "待收货"),

    SUBMITTED(10, "已提交"),

    CANCELED(20, "已红冲"),

    ;
}
