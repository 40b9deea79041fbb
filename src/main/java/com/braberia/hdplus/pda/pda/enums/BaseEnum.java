package com.braberia.hdplus.pda.pda.enums;

public interface BaseEnum {

    int getValue();

    /**
     * A null value never matches; otherwise it is unboxed and compared with getValue().
     */
    default boolean equalsCode(Integer value){
        return value!=null&&value==getValue();
    }

}
