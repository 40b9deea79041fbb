/*
 * Wraps a value in a one-element list; null gives an empty list.
 */
package com.braberia.hdplus.pda.common.ktExtension

import java.util.ArrayList

/**
 * 将单个数据转换问集合
 */
fun <T> Any?.single2List(): List<T> {
    if (this == null) {
        return ArrayList()
    }
    val list = ArrayList<T>()
    list.add(this as T)
    return list
}
