/*
 * Success callback for each check-order poll; it acts only when the returned status equals the
 * SECOND value, moving the fragment on to the second check.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderVO
import com.braberia.hdplus.pda.pda.dialog.WaitingAsyncDialog
import com.braberia.hdplus.pda.pda.enums.CheckOrderStatusEnum
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

class WaitAsyncFirstCheckOrderSuccess(
    private val fragment: MultiFirstCheckFragment,
    private val waitAsyncFirstDisposable: Ref.ObjectRef<Disposable>,
    private val waitingAsyncDialog: WaitingAsyncDialog
) : (NewBaseEntity<CheckOrderVO>?) -> Unit {

    override fun invoke(entity: NewBaseEntity<CheckOrderVO>?) {
        // A null entity, data or status, or any other status, does nothing, so polling keeps
        // running.
        entity?.data?.status?.run {
            if (this == CheckOrderStatusEnum.SECOND.value) {
                fragment.checkOrderVO.status = this
                // Disposing before navigating stops further polls; the safe call covers a
                // reference not yet set.
                waitAsyncFirstDisposable.element?.dispose()
                waitingAsyncDialog.dismiss()
                fragment.navigateSecondCheckFragment()
            }
        }
    }
}
