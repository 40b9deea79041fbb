package com.braberia.hdplus.pda.pda.bean.req

import com.braberia.hdplus.pda.pda.bean.BaseBean

/**
 * Body of selectLoginChannelList: the channels an account (phone) can log in to.
 */
class LoginChannelReq : BaseBean() {
    var clientId: String? = null
    var phone: String? = null
}
