package com.braberia.hdplus.pda.pda.bean.req

import com.braberia.hdplus.pda.pda.bean.BaseBean

/**
 * Holds no fields of its own. It only groups the package request types nested inside it.
 */
class ItemPackageDetailReq : BaseBean() {

    class QueryReq : BaseBean() {
        /**
         * 包裹码
         */
        var packageCode: String? = null
    }
}
