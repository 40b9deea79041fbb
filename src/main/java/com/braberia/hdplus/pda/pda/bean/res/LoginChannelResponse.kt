/*
 * Wraps a list of LoginChannelVO with a message, separate outcome flags and a nested StateCode
 * carrying a numeric code and a description.
 */
package com.braberia.hdplus.pda.pda.bean.res

import com.braberia.hdplus.pda.pda.bean.BaseBean

class LoginChannelResponse : BaseBean() {
    var message: String? = null
    var data: List<LoginChannelVO>? = null

    var extData: Any? = null

    /**
     * Defaults to false, so a response whose flag was never set reads as unsuccessful.
     */
    var success: Boolean = false
    var source: Any? = null

    var bizFailed: Boolean = false

    var failed: Boolean = false

    var systemError: Boolean = false
    var stateCode: StateCode? = null

    class StateCode : BaseBean() {
        var code: Int = 0
        var desc: String? = null

        var success: Boolean = false

        var systemError: Boolean = false
    }


}
