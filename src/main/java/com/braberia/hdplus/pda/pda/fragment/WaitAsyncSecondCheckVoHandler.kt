/*
 * Handles each polled check-order response: only when the returned status equals the COMPLETE
 * value does it finish the wait; any other status, or a null entity or data, does nothing, so
 * polling continues.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderVO
import com.braberia.hdplus.pda.pda.dialog.WaitingAsyncDialog
import com.braberia.hdplus.pda.pda.enums.CheckOrderStatusEnum
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

internal class WaitAsyncSecondCheckVoHandler(
    private val fragment: SecondCheckFragment,
    private val disposableRef: Ref.ObjectRef<Disposable>,
    private val dialog: WaitingAsyncDialog
) : (NewBaseEntity<CheckOrderVO>?) -> Unit {
    override fun invoke(entity: NewBaseEntity<CheckOrderVO>?) {
        val status = entity?.data?.status
        if (status == CheckOrderStatusEnum.COMPLETE.value) {
            val appAndroid = fragment.checkOrderVO
            appAndroid.status = status
            // Disposing the subscription stored by WaitAsyncSecondObserver stops further polls;
            // the safe call skips this when no subscription is stored yet.
            disposableRef.element?.dispose()
            dialog.dismiss()
            fragment.navigateCompleteCheckFragment()
        }
    }
}
