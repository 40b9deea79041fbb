/*
 * of turns a nullable integer into one of the three filter constants and getDesc returns its
 * Chinese label; each returns null for a null or unknown code.
 */
package com.braberia.hdplus.pda.pda.enums

/**
 * 拣货状态
 * 1：全部，2：已分，3：未分
 */
enum class PrePickOrderDetailStatusEnum(override val value: Int, val desc: String):
    BaseEnum {
    ALL(1,"全部"),
    UPDATED(2,"已分"),
    NOT_UPDATE(3,"未分");


    companion object {
        /**
         * Also returns null when no constant's equalsCode accepts value.
         */
        fun of(value: Int?): PrePickOrderDetailStatusEnum? {
            if (null == value) {
                return null
            }
            for (enum in PrePickOrderDetailStatusEnum.values()) {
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
