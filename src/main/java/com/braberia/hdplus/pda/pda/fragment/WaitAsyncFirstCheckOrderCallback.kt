/*
 * Sets up a NewBaseObserver for the wait on the first check order by registering only a success
 * handler. That handler is built from the fragment, the Disposable holder and the waiting dialog.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseObserver
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderVO
import com.braberia.hdplus.pda.pda.dialog.WaitingAsyncDialog

import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

internal class WaitAsyncFirstCheckOrderCallback(private val fragment: SingleFirstCheckFragment,
                                                private val waitAsyncFirstDisposable: Ref.ObjectRef<Disposable?>,
                                                private val waitingAsyncDialog: WaitingAsyncDialog) : (NewBaseObserver<CheckOrderVO>) -> Unit {
    override fun invoke(p1: NewBaseObserver<CheckOrderVO>) {
        // The Ref.ObjectRef holder itself is passed, not its current value, so a Disposable stored
        // in it later can still be read through it.
        p1.onSuccess(
            WaitAsyncFirstCheckOrderSuccessSingleFirst(
                fragment,
                waitAsyncFirstDisposable,
                waitingAsyncDialog
            )
        )
    }
}
