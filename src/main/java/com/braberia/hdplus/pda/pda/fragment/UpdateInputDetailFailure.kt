/*
 * Singleton failure callback for an input-detail update that only toasts the response message,
 * null when no entity arrived.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil

object UpdateInputDetailFailure : (NewBaseEntity<List<String>>?) -> Unit {

    override fun invoke(entity: NewBaseEntity<List<String>>?) {
        AppUtil.showToast(entity?.message)
    }
}
