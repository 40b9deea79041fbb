/*
 * Configures the NewBaseObserver given by NetWork.getCheckOrder, registering only a success
 * callback that receives the same fragment, subscription reference and dialog, so a completed
 * status can stop polling and close the dialog.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseObserver
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderVO
import com.braberia.hdplus.pda.pda.dialog.WaitingAsyncDialog
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

internal class WaitAsyncSecondObserverHandler(
    private val fragment: SecondCheckFragment,
    private val disposableRef: Ref.ObjectRef<Disposable>,
    private val dialog: WaitingAsyncDialog
) : (NewBaseObserver<CheckOrderVO>) -> Unit {
    override fun invoke(observe: NewBaseObserver<CheckOrderVO>) {
        observe.onSuccess(
            WaitAsyncSecondCheckVoHandler(
                fragment = fragment,
                disposableRef = disposableRef,
                dialog = dialog
            )
        )
    }
}
