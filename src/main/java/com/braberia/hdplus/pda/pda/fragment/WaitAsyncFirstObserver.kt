/*
 * Observer driving the wait for the first check to finish: each upstream emission fetches the
 * check order by its id, and the success callback decides when to stop.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.pda.dialog.WaitingAsyncDialog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

class WaitAsyncFirstObserver(
    private val waitAsyncFirstDisposable: Ref.ObjectRef<Disposable>,
    private val fragment: MultiFirstCheckFragment,
    private val waitingAsyncDialog: WaitingAsyncDialog
) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {
        // Stores the subscription in the shared reference so WaitAsyncFirstCheckOrderSuccess can
        // dispose it once the order advances.
        waitAsyncFirstDisposable.element = d
    }

    override fun onNext(t: Any) {
        NetWork.getCheckOrder(fragment.checkOrderVO.orderId.toString(), WaitAsyncFirstCheckOrderRequest(fragment, waitAsyncFirstDisposable, waitingAsyncDialog))
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
