package com.braberia.hdplus.pda.pda.bean.res

import com.braberia.hdplus.pda.pda.bean.BaseBean

/**
 * Answer of login. data.access_token is the token later requests carry.
 */
class LoginResponse : BaseBean() {
    var success: Boolean = false
    var message: String? = null
    var data: Data? = null

    class Data : BaseBean() {
        var access_token: String? = null
    }
}
