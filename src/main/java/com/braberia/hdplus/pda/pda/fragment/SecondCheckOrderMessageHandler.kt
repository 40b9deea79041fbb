/*
 * Stateless callback that toasts the message from a response entity, passing null when the entity
 * itself is null.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil

internal object SecondCheckOrderMessageHandler : (NewBaseEntity<Boolean>?) -> Unit {
    override fun invoke(entity: NewBaseEntity<Boolean>?) {
        AppUtil.showToast(entity?.message)
    }
}
