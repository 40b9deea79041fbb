/*
 * Carries the order id for starting a stocktaking order; multi maps to the JSON key isMulti
 * through SerializedName.
 */
package com.braberia.hdplus.pda.pda.bean.req

import com.braberia.hdplus.pda.pda.bean.BaseBean
import com.google.gson.annotations.SerializedName

class StartCheckOrderReq : BaseBean() {
    /**
     * 订单ID
     */
    var orderId: String? = null

    /**
     * 是否多单位
     */
    @SerializedName("isMulti")
    var multi: Int? = null
}
