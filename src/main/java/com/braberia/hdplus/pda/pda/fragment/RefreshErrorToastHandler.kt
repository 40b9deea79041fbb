/*
 * Error callback for the detail list refresh: shows the server's message from the response as a
 * toast and changes no list state.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.PrePickOrderDetailVO

class RefreshErrorToastHandler : (NewBaseEntity<List<PrePickOrderDetailVO>?>?) -> Unit {
    override fun invoke(entity: NewBaseEntity<List<PrePickOrderDetailVO>?>?) {
        AppUtil.showToast(entity?.message)
    }
}
