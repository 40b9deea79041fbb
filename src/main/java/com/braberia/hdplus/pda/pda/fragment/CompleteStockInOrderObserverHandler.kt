/*
 * Wires the observer of the complete-stock-in request to three handlers that share one fragment:
 * success may close the screen, fail shows the server message, and error shows a network toast.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseObserver

class CompleteStockInOrderObserverHandler(private val fragment: PurchaseStockInDetailFragment)
    : Function1<NewBaseObserver<Boolean>, Unit> {
    override fun invoke(it: NewBaseObserver<Boolean>) {
        it.onSuccess(CompleteStockInOrderSuccessHandler(fragment))
        it.onFail(CompleteStockInOrderFailHandler(fragment))
        it.onError(CompleteStockInOrderErrorHandler(fragment))
    }
}
