/*
 * Success callback for submitting a second check: only a data value of true starts the fragment's
 * asynchronous wait; null or false shows a fixed failure toast.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil

internal class SecondCheckOrderSuccessHandler(
    private val fragment: SecondCheckFragment
) : (NewBaseEntity<Boolean>?) -> Unit {
    override fun invoke(entity: NewBaseEntity<Boolean>?) {
        if (entity?.data == true) {
            fragment.waitAsyncSecond()
        } else {
            AppUtil.showToast("提交失败")
        }
    }
}
