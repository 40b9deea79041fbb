/*
 * Drives polling of one check order: each item the subscribed stream emits starts a getCheckOrder
 * query for the fragment's orderId.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.pda.dialog.WaitingAsyncDialog

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

class WaitAsyncFirstObserverSingleFirst(
        private val waitAsyncFirstDisposable: Ref.ObjectRef<Disposable?>,
        private val fragment: SingleFirstCheckFragment,
        private val waitingAsyncDialog: WaitingAsyncDialog
) : Observer<Any>{
    override fun onNext(p0: Any) {
        NetWork.getCheckOrder(fragment.checkOrderVO.orderId.toString(),
            WaitAsyncFirstCheckOrderCallback(
                fragment,
                waitAsyncFirstDisposable,
                waitingAsyncDialog
            ))
    }

    override fun onSubscribe(d: Disposable) {
        // Stores the subscription in the Ref that is also handed to each query's callback, so the
        // polling can be disposed from there.
        waitAsyncFirstDisposable.element = d
    }

    /**
     * Errors and completion are ignored, and nothing here dismisses the waiting dialog.
     */
    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
