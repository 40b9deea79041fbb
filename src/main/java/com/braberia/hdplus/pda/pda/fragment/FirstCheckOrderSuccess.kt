/*
 * Handles an accepted first-check submission. Only data == true hands off to waitAsyncFirst. False
 * or null data shows a fixed submit-failed toast instead.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil

internal class FirstCheckOrderSuccess(private val fragment: MultiFirstCheckFragment) :
    Function1<NewBaseEntity<Boolean>?, Unit> {
    override fun invoke(it: NewBaseEntity<Boolean>?) {
        if (it?.data == true) {
            // 等待后台返回结果
            fragment.waitAsyncFirst()
        } else {
            AppUtil.showToast("提交失败")
        }
    }
}
