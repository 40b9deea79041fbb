package com.braberia.hdplus.pda.pda.enums

interface BaseEnum {

    val value: Int

    /**
     * A null value never matches; otherwise it is unboxed and compared with value.
     */
    fun equalsCode(value: Int?): Boolean {
        return value != null && value == this.value
    }

}
