// Stand-in for the hjq Toaster library's ToastUtils: shows a short android.widget.Toast, posting
// to the main thread when called from another thread.
package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object ToastUtils {
    private var application: Application? = null

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun show(text: CharSequence?) {
        val app = checkNotNull(application) { "ToastUtils has not been initialized" }
        if (text.isNullOrEmpty()) return
        val main = Looper.getMainLooper()
        if (Looper.myLooper() == main) {
            Toast.makeText(app, text, Toast.LENGTH_SHORT).show()
        } else {
            Handler(main).post { Toast.makeText(app, text, Toast.LENGTH_SHORT).show() }
        }
    }
}
