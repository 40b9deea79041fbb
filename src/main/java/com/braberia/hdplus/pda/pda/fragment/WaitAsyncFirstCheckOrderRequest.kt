/*
 * Configures the check-order request made on each poll by registering only a success callback,
 * handing it the fragment, the shared disposable holder and the waiting dialog so it can stop
 * polling and close the dialog.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseObserver
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderVO
import com.braberia.hdplus.pda.pda.dialog.WaitingAsyncDialog
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

class WaitAsyncFirstCheckOrderRequest(
    private val fragment: MultiFirstCheckFragment,
    private val waitAsyncFirstDisposable: Ref.ObjectRef<Disposable>,
    private val waitingAsyncDialog: WaitingAsyncDialog
) : (NewBaseObserver<CheckOrderVO>) -> Unit {

    override fun invoke(observer: NewBaseObserver<CheckOrderVO>) {
        observer.onSuccess(WaitAsyncFirstCheckOrderSuccess(fragment, waitAsyncFirstDisposable, waitingAsyncDialog))
    }
}
