/*
 * Handles a rejected first-check submission. State code -303 opens a confirmation dialog whose OK
 * resubmits through FirstCheckOrderConfirmListener. Any other failure only toasts the server
 * message.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.dialog.DoubleConfirmDialog

internal class FirstCheckOrderFailure(private val fragment: MultiFirstCheckFragment) :
    Function1<NewBaseEntity<Boolean>?, Unit> {
    override fun invoke(entity: NewBaseEntity<Boolean>?) {
        // 存在未盘点的商品的情况
        if (entity?.stateCode?.code == -303L) {
            // requireActivity() throws if the fragment is no longer attached when this response
            // arrives.
            val dialog = DoubleConfirmDialog(
                fragment.requireActivity(),
                FirstCheckOrderConfirmListener(fragment)
            ).setTitle("提示")
                .setContent("存在未盘点的商品，确定完成初盘\n（未盘默认数量0）吗？")
            dialog.show()
        } else {
            AppUtil.showToast(entity?.message)
        }
    }
}
