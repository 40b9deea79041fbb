/*
 * Pre-pick order lifecycle from init through submission and audit to partial or full completion,
 * plus a voided state; of and getDesc resolve codes to constants and labels.
 */
package com.braberia.hdplus.pda.pda.enums

enum class PrePickStatusEnum(override val value: Int, val desc: String):
    BaseEnum {

    /**
     * The voided state is the only one with a negative code, -1.
     */
    INVALID(-1,"已作废"),
    INIT(1,"初始化"),
    SUBMITTED(2,"已提交"),
    AUDITED(3,"审核／预分完成"),
    PART_FINISH(9,"部分完成"),
    FINISH(10,"实分完成");

    companion object {
        fun of(value: Int?): PrePickStatusEnum? {
            if (null == value) {
                return null
            }
            for (enum in PrePickStatusEnum.values()) {
                if (enum.equalsCode(value))
                    return enum
            }
            return null
        }

        fun getDesc(value: Int?): String? {
            return of(value)?.desc
        }
    }
}
