/*
 * Wraps a mall query filter, by status and a list of mall types, in an otherwise empty class.
 */
package com.braberia.hdplus.pda.pda.bean.req

import com.braberia.hdplus.pda.pda.bean.BaseBean

class ShopReq : BaseBean() {

    class QueryReq : BaseBean() {
        /**
         * 商城状态
         */
        var status: Int? = null
        /**
         * 商城类型
         */
        var shopTypeSet: List<Int>? = null
    }
}
