/*
 * Handles each answer of the polled check-order query: once the order reaches the SECOND status,
 * it stops polling and moves the fragment on to the second check.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderVO
import com.braberia.hdplus.pda.pda.dialog.WaitingAsyncDialog
import com.braberia.hdplus.pda.pda.enums.CheckOrderStatusEnum

import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

internal class WaitAsyncFirstCheckOrderSuccessSingleFirst(private val fragment: SingleFirstCheckFragment,
                                               private val waitAsyncFirstDisposable: Ref.ObjectRef<Disposable?>,
                                               private val waitingAsyncDialog: WaitingAsyncDialog) : (NewBaseEntity<CheckOrderVO>?) -> Unit {
    override fun invoke(p1: NewBaseEntity<CheckOrderVO>?) {
        // A null answer or any other status does nothing, so the poll keeps running.
        if (p1?.data?.status == CheckOrderStatusEnum.SECOND.value) {
            fragment.checkOrderVO.status = p1.data?.status
            // The subscription is disposed before navigating, so the poll emits nothing further.
            waitAsyncFirstDisposable.element?.dispose()
            waitingAsyncDialog.dismiss()
            fragment.navigateSecondCheckFragment()
        }
    }
}
