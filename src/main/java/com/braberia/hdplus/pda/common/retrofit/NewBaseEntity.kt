package com.braberia.hdplus.pda.common.retrofit

import com.braberia.hdplus.pda.pda.bean.BaseBean

/**
 * Envelope of every NetWork call: {success, message, data, stateCode{code}}. Covariant in T
 * (data is read-only), so a handler typed NewBaseEntity<List<X>?>? accepts NewBaseEntity<List<X>>.
 */
class NewBaseEntity<out T> : BaseBean() {
    var success: Boolean = false
    var message: String? = null
    val data: T? = null
    var stateCode: StateCode? = null

    class StateCode : BaseBean() {
        var code: Long? = null
    }
}
