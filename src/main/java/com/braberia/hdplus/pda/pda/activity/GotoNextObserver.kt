/*
 * Receives the update-check result for SplashActivity and picks the next screen. A successful
 * response with a valid target URL opens the update screen. Any other response opens the login
 * screen and closes the splash. A failed request clears the splash's pending flag, so its timer
 * can check again.
 */
package com.braberia.hdplus.pda.pda.activity

import android.content.Intent
import com.braberia.hdplus.pda.common.ktExtension.isValid
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.UpdateResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

internal class GotoNextObserver(private val activity: SplashActivity) : Observer<UpdateResponse> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(updateResponse: UpdateResponse) {
        if (updateResponse.success && updateResponse.data?.targetUrl.isValid()) {
            // The splash is not finished on this path, so it stays below the update screen.
            activity.gotoUpdateActivity(updateResponse)
        } else{
            val intent = Intent(activity, LoginActivity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
    }

    override fun onError(e: Throwable) {
        activity.nextPageRequested = false
        AppUtil.showNetWorkErrorToast()
    }

    override fun onComplete() {

    }
}
