/*
 * Starts the app from SplashActivity and answers its permission request as granted. It then checks
 * that the splash leads either to login or, when the server reports a newer version, to the update
 * screen and a finished APK download.
 */
package com.braberia.hdplus.pda

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.braberia.hdplus.pda.pda.activity.LoginActivity
import com.braberia.hdplus.pda.pda.activity.SplashActivity
import com.braberia.hdplus.pda.pda.activity.UpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The program's start; the README's start command runs this class. */
class StartTest : TestBase() {

    /** Launches the splash, answers its permission request as a user granting it would. */
    private fun startSplash(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash must ask for CAMERA among its permissions. Granting them on the application
        // before calling onRequestPermissionsResult keeps later permission checks in line with the
        // answer.
        val request = shadowOf(splash).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.CAMERA))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        return splash
    }

    @Test
    fun startReachesLogin() {
        val login = next(startSplash(), LoginActivity::class.java)
        println("Reached: ${login.javaClass.simpleName}")
        assertTrue(login.findViewById<View>(R.id.login_tv).isShown)
    }

    @Test
    fun newerVersionOpensUpdateAndDownloadsTheApk() {
        // A version above the app's own sends the splash to UpdateActivity instead of login.
        server.setLatestVersion("9.0.0")
        val update = next(startSplash(), UpdateActivity::class.java)
        // Allows package installs, so the download can end in an install intent.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setCanRequestPackageInstalls(true)
        tap(update, R.id.update_tv)
        var install: android.content.Intent? = null
        waitFor("install intent") {
            // Keeps the last intent that was not null, because each read of nextStartedActivity
            // takes that intent off the queue.
            install = shadowOf(update).nextStartedActivity ?: install
            install?.type == "application/vnd.android.package-archive"
        }
        // By the time the install intent is sent, the button text shows the download at 100%.
        assertEquals("下载中 100%", update.findViewById<TextView>(R.id.update_tv).text.toString())
    }
}
