/*
 * Launch screen that first gets storage and phone-state permissions, then asks the back end
 * whether a newer version exists and hands the answer to GotoNextObserver. onAfterCreate starts
 * the permission step. When the permissions are already held it calls gotoNextPage directly;
 * otherwise EasyPermissions shows the request and reports back through onPermissionsGranted or
 * onPermissionsDenied. The system result reaches those callbacks only because
 * onRequestPermissionsResult forwards it to EasyPermissions. While the page is resumed, a timer
 * repeats the permission step every 5 seconds, skipping it while nextPageRequested is set, and
 * onPause stops that timer.
 */
package com.braberia.hdplus.pda.pda.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.activity.BaseActivity
import com.braberia.hdplus.pda.common.retrofit.RetrofitHelper
import com.braberia.hdplus.pda.common.util.DeviceUtil
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.UpdateResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import pub.devrel.easypermissions.EasyPermissions

class SplashActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {


    override fun onAfterCreate(savedInstanceState: Bundle?) {
        requestPermissions()
    }

    private fun requestPermissions() {
        // Only these three permissions must already be held to skip the dialog and go straight to
        // the version check.
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
            )
        ) {
            gotoNextPage()
        } else {
            // The rationale text is shown if the user refused before, and the outcome comes back
            // under REQUEST_WRITE.
            EasyPermissions.requestPermissions(
                this,
                "需要读取文件和弹窗的权限",
                REQUEST_WRITE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA
            )
        }
    }

    // Asks the back end for a newer version: GotoNextObserver opens UpdateActivity for one, else the
    // login screen.
    private fun gotoNextPage() {
        nextPageRequested = true
        RetrofitHelper.getInstance().API().checkUpdate(DeviceUtil.getVersionName())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(GotoNextObserver(this))
    }

    internal fun gotoUpdateActivity(updateResponse: UpdateResponse) {
        nextPageRequested = false
        val intent = Intent(this, UpdateActivity::class.java)
        val bundle = Bundle()
        // The key must match the one UpdateActivity.initData reads back.
        bundle.putSerializable("UPDATE_RESPONSE", updateResponse)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == REQUEST_WRITE) {
            // Connectivity is tested only on this path; the direct call from requestPermissions
            // goes to gotoNextPage without it.
            if (AppUtil.isConnected(applicationContext)) {
                gotoNextPage()
            } else {
                AppUtil.showNetWorkErrorToast()
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // When the request reports denied permissions, the splash shows a toast and closes.
        if (requestCode == REQUEST_WRITE) {
            AppUtil.showToast("授权失败影响使用")
            finish()
        }
    }

    override fun onAfterDestroy() {

    }

    override fun onResume() {
        super.onResume()
        startGotoNext()
    }

    override fun onPause() {
        super.onPause()
        // Disposing stops the ticks while the page is hidden, and resetting d lets onResume start
        // a fresh timer.
        if (d != null && !d!!.isDisposed) {
            d?.dispose()
            d = null
        }
    }

    // Re-checks the permissions every 5 seconds while the page is visible
    private fun startGotoNext() {
        // The first tick comes 5 seconds after onResume and then one every 5 seconds; observeOn
        // delivers each tick on the main thread, so the flag and requestPermissions are touched
        // only there.
        d = Observable.interval(5, 5, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (!nextPageRequested) requestPermissions()
            }
    }

    /**
     * Handle of the running interval, null while the page is paused.
     */
    private var d: Disposable? = null

    // Set while a check is under way, so the 5-second tick sends no second one; cleared when the
    // check fails or this page stays below the update screen, so that the tick checks again.
    internal var nextPageRequested = false

    override fun getContentView() = R.layout.splash_activity_layout

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A return under REQUEST_ALERT repeats the connectivity test before sending the version
        // request.
        if (requestCode == REQUEST_ALERT) {
            if (AppUtil.isConnected(applicationContext))
                gotoNextPage()
            else
                AppUtil.showNetWorkErrorToast()
        }
    }

    companion object {
        /**
         * Request codes that route permission and activity results to the branches above.
         */
        const val REQUEST_WRITE = 100
        const val REQUEST_ALERT = 200
    }


}
