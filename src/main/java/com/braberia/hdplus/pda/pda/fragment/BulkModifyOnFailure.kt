/*
 * Failure handler for bulk modify that only shows a generic network error toast, ignoring both
 * arguments.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.util.AppUtil

internal object BulkModifyOnFailure : (Throwable?, Boolean) -> Unit {
    override fun invoke(p1: Throwable?, p2: Boolean) {
        AppUtil.showNetWorkErrorToast()
    }

}
