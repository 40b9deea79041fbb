/*
 * Filters a mall staff list query by mall tenant ids and staff status.
 */
package com.braberia.hdplus.pda.pda.bean.req

import com.braberia.hdplus.pda.pda.bean.BaseBean

class QueryShopEmployeeListReq : BaseBean(){
    var shopTenantIdList: List<String>? = null

    /**
     * 商城人员状态
     */
    var status: Int? = null
}
