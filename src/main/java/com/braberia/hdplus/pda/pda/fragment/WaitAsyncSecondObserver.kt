/*
 * Observer for the polling stream: it shares its subscription through a reference so the
 * completion handler can cancel it, and on each emission fetches the fragment's check order by id,
 * routing the response through WaitAsyncSecondObserverHandler.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.pda.dialog.WaitingAsyncDialog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

class WaitAsyncSecondObserver(
    private val disposableRef: Ref.ObjectRef<Disposable>,
    private val fragment: SecondCheckFragment,
    private val dialog: WaitingAsyncDialog
) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {
        disposableRef.element = d
    }

    override fun onNext(t: Any) {
        NetWork.getCheckOrder(
            fragment.checkOrderVO.orderId.toString(),
            WaitAsyncSecondObserverHandler(
                fragment = fragment,
                disposableRef = disposableRef,
                dialog = dialog
            ),
        )
    }

    /**
     * Errors and completion are ignored here, so the waiting dialog is not dismissed from this
     * observer.
     */
    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
