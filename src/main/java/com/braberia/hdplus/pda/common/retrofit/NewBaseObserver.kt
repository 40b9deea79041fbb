package com.braberia.hdplus.pda.common.retrofit

import android.accounts.NetworkErrorException
import com.braberia.hdplus.pda.common.util.CLog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * Observer of one NetWork call. onSuccess runs for an answer with success == true, onFail for any
 * other answer, onError for an exception; its Boolean says whether it was a network error. All
 * three are optional. The three strings are only logged.
 */
class NewBaseObserver<T>(private val typeText: String, private val requestText: String, private val apiName: String) : Observer<NewBaseEntity<T>> {
    private var success: ((NewBaseEntity<T>?) -> Unit)? = null
    private var fail: ((NewBaseEntity<T>?) -> Unit)? = null
    private var error: ((Throwable, Boolean) -> Unit)? = null

    fun onSuccess(f: (NewBaseEntity<T>?) -> Unit) {
        success = f
    }

    fun onFail(f: (NewBaseEntity<T>?) -> Unit) {
        fail = f
    }

    fun onError(f: (Throwable, Boolean) -> Unit) {
        error = f
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: NewBaseEntity<T>) {
        CLog.e("$apiName($requestText) -> $typeText: success=${t.success} message=${t.message}")
        if (t.success) success?.invoke(t) else fail?.invoke(t)
    }

    override fun onError(e: Throwable) {
        CLog.e("$apiName($requestText) error: $e")
        val isNetWorkError = e is ConnectException || e is SocketTimeoutException || e is UnknownHostException ||
                e is TimeoutException || e is NetworkErrorException
        error?.invoke(e, isNetWorkError)
    }

    override fun onComplete() {
    }
}
