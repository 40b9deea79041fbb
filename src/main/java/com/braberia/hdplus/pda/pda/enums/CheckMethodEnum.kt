/*
 * Lists the input methods for a check (infrared, camera, keyboard), each with an integer code and
 * a Chinese label that of and getDesc resolve.
 */
package com.braberia.hdplus.pda.pda.enums

enum class CheckMethodEnum(override val value: Int, val desc: String) : BaseEnum{
    INFRARED(1, "红外"),
    CAMERA(2, "相机"),
    KEYBOARD(3, "键盘");

    companion object {
        /**
         * Linear scan that returns null when value is null or no constant matches.
         */
        fun of(value: Int?): CheckMethodEnum? {
            if (null == value) {
                return null
            }
            for (enum in CheckMethodEnum.values()) {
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
