/*
 * Generic page of results: a total count that defaults to 0, and a nullable list.
 */
package com.braberia.hdplus.pda.pda.bean.res

import com.braberia.hdplus.pda.pda.bean.BaseBean

class PagedData<T> : BaseBean() {
    var total: Int = 0
    var dataList: List<T>? = null
}
