/*
 * Check work modes (open, closed, system automatic) with codes and labels, but no lookup helpers.
 */
package com.braberia.hdplus.pda.pda.enums

enum class CheckWorkTypeEnum(override val value: Int, val desc: String) : BaseEnum {
    OPEN(1, "明盘"),
    CLOSE(2, "暗盘"),
    AUTO(3, "系统自动盘点");
}
