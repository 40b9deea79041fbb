/*
 * Keeps the logged-in session in process-wide mutable fields, and offers helpers that run code on
 * the main looper. clearLogin resets the login fields and removes the saved ACCESS_TOKEN, but
 * leaves sDownloadDomain as it is.
 */
package com.braberia.hdplus.pda.pda.config

import android.os.Handler
import android.os.Looper
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.SPUtil
import com.braberia.hdplus.pda.pda.bean.res.CompanySettingsVO
import com.braberia.hdplus.pda.pda.bean.res.LoginChannelResponse
import com.braberia.hdplus.pda.pda.bean.res.ShopVO
import com.braberia.hdplus.pda.pda.bean.res.UserMenuVO
import com.braberia.hdplus.pda.pda.bean.res.UserVO

/**
 * State of the logged-in session, shared by all screens.
 */
object AppStatics {

    var sLoginChannelResponse: LoginChannelResponse? = null

    var sLoginAccount: String? = null

    var sLoginPassword: String? = null

    var sUserVO: UserVO? = null

    var sUserMenuList: List<UserMenuVO>? = null

    var sShopVOList: List<ShopVO>? = null

    /**
     * 当前门店
     */
    var sShopVO: ShopVO? = null

    var sCompanySettingsVO: CompanySettingsVO? = null

    /**
     * 下载地址的 协议+主机
     */
    var sDownloadDomain: String? = null

    /**
     * Runs block synchronously when already on the main looper; from any other thread it is posted
     * and runs later.
     */
    fun runOnMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            Handler(Looper.getMainLooper()).post(block)
        }
    }

    /**
     * Always posts, even from the main thread, so block never runs inside this call.
     */
    fun runOnMainThreadDelay(block: () -> Unit, delayMillis: Long) {
        Handler(Looper.getMainLooper()).postDelayed(block, delayMillis)
    }

    fun setDownloadDomain(url: String) {
        sDownloadDomain = AppUtil.getDomain(url)
    }

    /**
     * Forgets the session and the saved token.
     */
    fun clearLogin() {
        sLoginChannelResponse = null
        sLoginAccount = null
        sLoginPassword = null
        sUserVO = null
        sUserMenuList = null
        sShopVOList = null
        sShopVO = null
        sCompanySettingsVO = null
        // The token is kept in SPUtil rather than in these fields, so it is removed separately;
        // LoginTest expects it to read null after logout.
        SPUtil.remove("ACCESS_TOKEN")
    }
}
