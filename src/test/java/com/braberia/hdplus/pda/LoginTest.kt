/*
 * Drives login through the real screens against the test back-end server from TestBase. It checks
 * what ends up in AppStatics, in the ACCESS_TOKEN saved by SPUtil, and in the visible views of the
 * main, picker and switch screens.
 */
package com.braberia.hdplus.pda

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.common.util.SPUtil
import com.braberia.hdplus.pda.pda.activity.CompanySelectActivity
import com.braberia.hdplus.pda.pda.activity.LoginActivity
import com.braberia.hdplus.pda.pda.activity.MainActivity
import com.braberia.hdplus.pda.pda.activity.SplashActivity
import com.braberia.hdplus.pda.pda.activity.TenantSwitchActivity
import com.braberia.hdplus.pda.pda.config.AppStatics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Log in, the main screen, shop and company switch, log out. */
class LoginTest : TestBase() {

    /** The account with two companies: the picker opens, and row [row] is picked. */
    private fun loginPickingCompany(row: Int): MainActivity {
        // Built directly, since nothing in the test launches the login screen.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        type(login, R.id.account_et, "13800000002")
        type(login, R.id.password_et, "654321")
        tap(login, R.id.login_tv)
        // For this account, login leads to CompanySelectActivity instead of the main screen; next
        // waits until the picker is started.
        val picker = next(login, CompanySelectActivity::class.java)
        // Row 0 is the company whose current shop becomes 1001, and row 1 is a company without
        // shops, as the tests below expect.
        tapRow(picker.findViewById(R.id.company_rv), row)
        return next(picker, MainActivity::class.java)
    }

    /**
     * Checks attachment, not visibility: a missing id and a view without a parent both give false.
     */
    private fun MainActivity.shown(id: Int) = findViewById<View>(id)?.parent != null

    @Test
    fun oneChannelLogsInStraightToTheMainScreen() {
        val main = login()
        // The !! makes a missing token fail with an exception instead of an assertion message.
        assertTrue(SPUtil.getString("ACCESS_TOKEN")!!.isNotEmpty())
        assertEquals("1001", AppStatics.sShopVO?.tenantId)
        assertEquals("城东直营店", main.findViewById<TextView>(R.id.tenant_name_tv).text.toString())
        // Menu 010311 brings the temp check; a store is no distribution centre.
        assertTrue(main.shown(R.id.func_temp_check_ll))
        assertFalse(main.shown(R.id.func_distribution_ll))
        assertTrue(AppStatics.sCompanySettingsVO != null)
    }

    @Test
    fun severalChannelsOpenTheCompanyPickerWhosePickLogsIn() {
        val main = loginPickingCompany(0)
        assertEquals("1001", AppStatics.sShopVO?.tenantId)
        // With this company the temp check entry is absent, unlike with the single-channel login.
        assertFalse(main.shown(R.id.func_temp_check_ll))
    }

    @Test
    fun aCompanyWithoutShopsLeavesNoCurrentShop() {
        val main = loginPickingCompany(1)
        // With no shop, sShopVO stays null and the header shows an empty name.
        assertNull(AppStatics.sShopVO)
        assertEquals("", main.findViewById<TextView>(R.id.tenant_name_tv).text.toString())
    }

    @Test
    fun emptyFieldsAndAWrongPasswordAreRefused() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The account is checked before the password, and each empty field has its own toast.
        tap(login, R.id.login_tv)
        assertEquals("请输入账号", lastToast())
        type(login, R.id.account_et, "13800000001")
        tap(login, R.id.login_tv)
        assertEquals("请输入密码", lastToast())
        type(login, R.id.password_et, "000000")
        tap(login, R.id.login_tv)
        // The refusal comes from the server on another thread, so waitFor keeps running the looper
        // until the toast appears.
        waitFor("refusal") { lastToast() == "密码错误" }
        // A refused login starts no screen and stores no token.
        assertNull(shadowOf(login).nextStartedActivity)
        assertNull(SPUtil.getString("ACCESS_TOKEN"))
    }

    @Test
    fun switchingShopByPinyinInitialsShowsTheDistributionEntry() {
        val main = login()
        tap(main, R.id.tenant_select_ll)
        val switch = next(main, TenantSwitchActivity::class.java)
        // The search matches the shop name's initials, and here exactly one shop remains.
        type(switch, R.id.search_et, "PSZX")
        val list = switch.findViewById<RecyclerView>(R.id.tenant_rv)
        // The count is polled rather than read once, because the filtered list may arrive after
        // the text changes.
        waitFor("filter") { list.adapter!!.itemCount == 1 }
        tapRow(list, 0)
        assertEquals("1003", AppStatics.sShopVO?.tenantId)
        // Picking a row makes that shop current and closes the switch screen.
        assertTrue(switch.isFinishing)
        // A fresh MainActivity is built to read the entries for the new shop; the earlier main
        // screen is not checked again.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(again.shown(R.id.func_distribution_ll))
    }

    @Test
    fun mineTabShowsTheUserAndLogsOut() {
        val main = login()
        tap(main, R.id.mine_ll)
        assertEquals("张三", main.findViewById<TextView>(R.id.user_name_tv).text.toString())
        assertEquals("1.1.0", main.findViewById<TextView>(R.id.version_name_tv).text.toString())
        tap(main, R.id.log_out_tv)
        // Logout first asks for confirmation; only the dialog's OK button continues.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sd_confirm_ok_btn))
        val splash = shadowOf(main).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, splash.component?.className)
        // The flag must be set so that the earlier screens are dropped from the task when the
        // splash starts.
        assertTrue(splash.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // Both the session user and the saved token are gone after logout.
        assertNull(AppStatics.sUserVO)
        assertNull(SPUtil.getString("ACCESS_TOKEN"))
    }
}
