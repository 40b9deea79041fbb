/*
 * Downloads the newer APK named in the UpdateResponse from SplashActivity and hands it to the
 * system installer. initData must run first, because it derives the file name and URL that the
 * later steps read. A tap on update_tv runs startDownload off the main thread. It resumes from
 * bytes already on disk, using two SPUtil entries: bytes written, keyed by the URL, and the full
 * length, keyed by the URL plus "size". When the two agree, installApp builds a view intent for
 * the APK, using a FileProvider from Android N and asking for install permission from O.
 * isDownloading blocks a second download until a failure or a refused install clears it.
 */
package com.braberia.hdplus.pda.pda.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import com.braberia.hdplus.pda.MainApplication
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.activity.BaseActivity
import com.braberia.hdplus.pda.common.retrofit.RetrofitHelper
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.common.util.SPUtil
import com.braberia.hdplus.pda.pda.bean.res.UpdateResponse
import com.braberia.hdplus.pda.pda.config.AppConstants
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.service.DownloadCallBack
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody
import java.io.File
import java.io.InputStream
import java.io.RandomAccessFile

class UpdateActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set in initData to pos_ plus the version name plus .apk; it is the file's name inside the
     * download dir.
     */
    private var mDownloadFileName: String? = null
    private var updateTv: TextView? = null
    private var updateResponse: UpdateResponse? = null
    /**
     * Also the SPUtil key for bytes written; with "size" appended it keys the full length.
     */
    private var mDownloadUrl: String? = null

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        initData()
        initView()
        bindListener()
    }

    private fun initView() {
        updateTv = findViewById(R.id.update_tv)
    }

    private fun bindListener() {
        findViewById<View>(R.id.update_tv).setOnClickListener(this)
    }

    override fun onAfterDestroy() {

    }

    override fun onClick(v: View?) {
        // Rapid repeat taps are dropped before the download state is checked.
        if (FastClickUtils.isFastClick()) {
            return
        }
        if (v?.id == R.id.update_tv) {
            // While this is true, taps do nothing; only the failure paths in the callbacks and in
            // installApp clear it.
            if (isDownloading) {
                return
            }
            isDownloading = true
            updateTv?.text = "下载中"
            // startDownload runs on MainApplication's easyThread, so its callbacks update the text
            // through AppStatics.runOnMainThread.
            MainApplication.instance.easyThread.execute {
                startDownload()
            }
        }
    }


    private var isDownloading = false

    private fun startDownload() {
        val serverLength: Long
        // The path is built by string concatenation, so DOWNLOAD_DIR must end with a separator to
        // match the File(dir, name) used in downloadFile.
        val file = File(AppConstants.APP_ROOT_PATH + AppConstants.DOWNLOAD_DIR + mDownloadFileName)
        // A missing or empty file starts from byte 0. Otherwise the stored count is the resume
        // point. With 5,000,000 preallocated on disk and 3,000,000 stored, the download resumes at
        // 3,000,000. Only when the count equals the file length does it go straight to installApp.
        if (!file.exists() || file.length() == 0L) {
            serverLength = 0
        } else {
            serverLength = SPUtil.getLong(mDownloadUrl)
            if (serverLength == file.length()) {
                installApp()
                return
            }
        }
        // initData has set both values, so the non-null assertions hold once the screen is
        // created.
        downloadFile(serverLength, mDownloadUrl!!, mDownloadFileName!!, object : DownloadCallBack {
            override fun onProgress(progress: Int) {
                AppStatics.runOnMainThread {
                    updateTv?.text = "下载中 $progress%"
                }
            }

            override fun onCompleted() {
                SPUtil.putString(
                    "NEWEST_APK_NAME",
                    mDownloadFileName
                )
                // Runs on the download thread; installApp re-checks the stored counts before
                // installing.
                installApp()
            }

            override fun onError(msg: String) {
                // Any failure lets the user tap again; only a bad path deletes the partial file.
                isDownloading = false
                AppStatics.runOnMainThread {
                    updateTv?.text = "下载失败"
                }
                // The message is matched verbatim; any other exception text or network error takes
                // the generic branch.
                if (msg == "newLength < 0") {
                    file.delete()
                    AppUtil.showToast("文件路径不正确")
                } else {
                    AppUtil.showToast("下载失败")
                }
            }

        })
    }

    private fun downloadFile(
        serverLength: Long, downloadUrl: String,
        fileName: String, downloadCallback: DownloadCallBack
    ) {
        // Left empty when no file exists, so a first download asks for bytes=0-. A resume against
        // a preallocated 5,000,000-byte file asks for bytes=3000000-5000000.
        var localLength = ""
        val file = File(AppConstants.APP_ROOT_PATH + AppConstants.DOWNLOAD_DIR, fileName)
        if (file.exists()) {
            localLength = file.length().toString()
        }
        // Requests the remaining bytes starting from the already downloaded position
        RetrofitHelper.getInstance().API()
            .download("bytes=$serverLength-$localLength", downloadUrl)
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(responseBody: ResponseBody) {
                    // Counting starts at the resume offset: from 3,000,000, one full 2048-byte
                    // read gives 3,002,048.
                    var countLength = serverLength
                    val buf = ByteArray(2048)
                    var len: Int
                    var `is`: InputStream? = null
                    var oldProgress = 0
                    var newProgress: Int
                    var rfile: RandomAccessFile? = null
                    try {
                        // On a first download this is the full length and is stored under the size
                        // key. On a resume it covers only the requested range and is not stored.
                        val allLength = responseBody.contentLength()
                        if (serverLength == 0L) {
                            SPUtil.putLong(mDownloadUrl + "size", allLength)
                        }
                        `is` = responseBody.byteStream()
                        val fileFile = File(AppConstants.APP_ROOT_PATH + AppConstants.DOWNLOAD_DIR, fileName)
                        val dir = File(AppConstants.APP_ROOT_PATH + AppConstants.DOWNLOAD_DIR)
                        if (!dir.exists()) {
                            dir.mkdirs()
                        }
                        // In rwd mode each write of file content goes to storage synchronously.
                        rfile = RandomAccessFile(fileFile, "rwd")
                        if (serverLength == 0L) {
                            // Preallocating the full length makes file.length() equal the total
                            // even for a partial file, and startDownload compares the stored count
                            // against it.
                            rfile.setLength(allLength)
                        }
                        // Writing resumes at the offset, so the bytes before it stay untouched.
                        rfile.seek(serverLength)
                        while ((`is`.read(buf).also { len = it }) != -1) {
                            rfile.write(buf, 0, len)
                            countLength += len.toLong()
                            // Progress is a share of the file length: with 5,000,000 bytes and
                            // countLength 2,500,000, it is 50.
                            newProgress = ((countLength * 100) / rfile.length()).toInt()
                            // A percentage is reported only when it is above 0 and differs from
                            // the last one.
                            if (newProgress > 0 && newProgress != oldProgress) {
                                downloadCallback.onProgress(newProgress)
                            }
                            oldProgress = newProgress
                        }
                        // installApp compares this count with the stored full size.
                        SPUtil.putLong(downloadUrl, countLength)
                        downloadCallback.onCompleted()
                    } catch (e: Exception) {
                        Log.e("yk", e.message!!)
                        // The same callback also handles the subscriber's onError below.
                        downloadCallback.onError(e.message!!)
                        e.printStackTrace()
                    } finally {
                        try {
                            // Progress is saved after a failure too, so the next tap resumes from
                            // countLength instead of 0.
                            SPUtil.putLong(downloadUrl, countLength)
                            rfile?.close()
                            `is`?.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    downloadCallback.onError(e.toString())
                }

                override fun onComplete() {

                }
            })
    }

    private fun installApp() {
        // Installation goes ahead only when bytes written equal the stored full size. Otherwise
        // the file and its count are reset, so the next tap downloads from 0.
        if (SPUtil.getLong(mDownloadUrl) != SPUtil.getLong(mDownloadUrl + "size")) {
            try {
                val file = File(AppConstants.APP_ROOT_PATH + AppConstants.DOWNLOAD_DIR + mDownloadFileName)
                file.delete()
                SPUtil.putLong(mDownloadUrl, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            isDownloading = false
            return
        }
        val file = File(AppConstants.APP_ROOT_PATH + AppConstants.DOWNLOAD_DIR + mDownloadFileName)
        val i = Intent(Intent.ACTION_VIEW)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        i.addCategory(Intent.CATEGORY_DEFAULT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val apkUri = FileProvider.getUriForFile(
                this,
                "$packageName.fileProvider", file
            )
            i.setDataAndType(apkUri, "application/vnd.android.package-archive")
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            i.setDataAndType(
                Uri.fromFile(file),
                "application/vnd.android.package-archive"
            )
        }
        // Without install permission the settings screen opens instead. A later tap reaches
        // installApp again through startDownload, because the stored count still equals the file
        // length.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!isHasInstallPermissionWithO(MainApplication.instance.applicationContext)) {
                startInstallPermissionSettingActivity(MainApplication.instance.applicationContext)
                isDownloading = false
                return
            }
        }
        startActivity(i)
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun isHasInstallPermissionWithO(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val packageManager = context.packageManager
            ?: return false
        return packageManager.canRequestPackageInstalls()
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun startInstallPermissionSettingActivity(context: Context?) {
        if (context == null) {
            return
        }
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
        // NEW_TASK is needed because the caller passes the application context, not an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }


    private fun initData() {
        // The non-null cast throws if the extra is absent; SplashActivity.gotoUpdateActivity puts
        // it under this key.
        updateResponse = intent?.extras?.getSerializable("UPDATE_RESPONSE") as UpdateResponse
        // targetUrl must be non-null here, and the download domain is set before any request is
        // made.
        AppStatics.setDownloadDomain(updateResponse?.data?.targetUrl!!)
        mDownloadFileName =
            "pos_" + updateResponse?.data?.versionName + ".apk"
        mDownloadUrl = updateResponse?.data?.targetUrl
    }

    override fun getContentView() = R.layout.update_activity_layout
}
