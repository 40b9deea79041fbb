/*
 * Error handler for the bulk-modify request: it toasts the response message, which may be null,
 * and does not touch the loading indicator.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil

internal object BulkModifyOnError : (NewBaseEntity<List<String>>?) -> Unit {
    override fun invoke(entity: NewBaseEntity<List<String>>?) {
        AppUtil.showToast(entity?.message)
    }

}
