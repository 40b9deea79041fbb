/*
 * Runs the phone-and-password login screen and the chain of requests that follows a successful
 * login. After input checks, it first fetches the login channels for the account. With exactly one
 * channel it logs in directly; with several it hands the credentials to CompanySelectActivity. A
 * direct login then calls, in strict order, login, user-by-token, user menu, shop list and company
 * settings, and finally opens MainActivity. Each step starts only from the previous step's success
 * callback and stores its result in AppStatics (the token goes to SPUtil), while any failure shows
 * a toast where one applies and hides the loader shown at the start.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.accounts.NetworkErrorException
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.ArrayMap
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.google.gson.Gson
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.ktExtension.isValid
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.retrofit.RetrofitHelper
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.CLog
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.common.util.GsonUtil
import com.braberia.hdplus.pda.common.util.SPUtil
import com.braberia.hdplus.pda.common.util.UuidTool
import com.braberia.hdplus.pda.pda.activity.CompanySelectActivity
import com.braberia.hdplus.pda.pda.activity.MainActivity
import com.braberia.hdplus.pda.pda.bean.req.LoginChannelReq
import com.braberia.hdplus.pda.pda.bean.req.ShopReq
import com.braberia.hdplus.pda.pda.bean.res.LoginChannelResponse
import com.braberia.hdplus.pda.pda.bean.res.LoginChannelVO
import com.braberia.hdplus.pda.pda.bean.res.LoginResponse
import com.braberia.hdplus.pda.pda.bean.res.ShopVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.enums.ShopTypeEnum
import com.braberia.hdplus.pda.pda.widget.IconFontView
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Fragment that handles clicks on both the login button and the password-visibility icon through
 * its own onClick.
 */
class LoginFragment: BaseFragment(), View.OnClickListener {

    private var accountEt: EditText? = null
    private var passwordEt: EditText? = null
    private var loginTv: View? = null

    private var hidePasswordIfv: IconFontView? = null
    /**
     * Chooses which transformation the next icon click applies: true means the next click reveals
     * the password, false means it masks it again.
     */
    private var hidePassword = true

    override fun getContentView(): Int {
        return R.layout.login_fragment_layout
    }

    override fun afterCreateView(savedInstanceState: Bundle?) {

    }

    override fun afterDestroyView() {

    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views must be looked up before listeners are bound, because the key handlers and onClick
        // read these fields.
        initView(view)
        bindListener(view)
    }

    private fun initView(view: View) {
        accountEt = view.findViewById<EditText>(R.id.account_et)
        passwordEt = view.findViewById<EditText>(R.id.password_et)
        loginTv = view.findViewById<View>(R.id.login_tv)
        hidePasswordIfv = view.findViewById<IconFontView>(R.id.hide_password_ifv)
        // Enter in the account field moves focus to the password field only on ACTION_DOWN (action
        // 0), but returns true for both down and up so the EditText never handles Enter itself.
        accountEt?.setOnKeyListener { view, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (keyEvent.action == 0) {
                    passwordEt?.requestFocus()
                }
                true
            } else {
                false
            }
        }
        // Enter in the password field goes through callOnClick, so it takes the same path as a
        // tap, including the fast-click guard in onClick.
        passwordEt?.setOnKeyListener(View.OnKeyListener { view, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (keyEvent.action == 0) {
                    loginTv?.callOnClick()
                }
                true
            } else {
                false
            }
        })
    }

    private fun bindListener(view: View) {
        view.findViewById<View>(R.id.login_tv).setOnClickListener(this)
        view.findViewById<View>(R.id.hide_password_ifv).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Clicks that FastClickUtils reports as too fast are dropped before any branch runs, so a
        // double tap cannot start two login chains.
        if (FastClickUtils.isFastClick()) {
            return
        }
        when (v?.id) {
            R.id.login_tv -> {
                CLog.e("登录页 点击登录")
                selectLoginChannelList()
            }
            R.id.hide_password_ifv -> {
                CLog.e("登录页 点击密码隐藏按钮")
                // Example: the first click with hidePassword true shows plain text and the display
                // label and sets the flag to false; the next click masks the text again and shows
                // the hide label.
                if (hidePassword) {
                    passwordEt?.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    hidePasswordIfv?.setText(R.string.display)
                } else {
                    passwordEt?.transformationMethod = PasswordTransformationMethod.getInstance()
                    hidePasswordIfv?.setText(R.string.hide)
                }
                hidePassword = !hidePassword
            }
        }
    }

    private fun selectLoginChannelList() {
        // The empty-input checks return before showLoading, so no loader is left to hide.
        if (accountEt?.text.isNullOrEmpty()) {
            AppUtil.showToast("请输入账号")
            return
        }
        if (passwordEt?.text.isNullOrEmpty()) {
            AppUtil.showToast("请输入密码")
            return
        }
        // From here on, every path must end in hideLoading or in navigation, or the loader stays
        // on screen.
        showLoading()
        val req = LoginChannelReq()
        req.clientId = "YOUR_CLIENT_ID"
        req.phone = accountEt?.text.toString()
        // The channel request is sent as a JSON body built from LoginChannelReq.
        val params = GsonUtil.toJsonString(req)
        val requestBody = params.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        RetrofitHelper.getInstance().API()
            .selectLoginChannelList(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<LoginChannelResponse> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(loginChannelResponse: LoginChannelResponse) {
                    // Outcomes: on success with a list that passes isValid, the credentials and
                    // response go to AppStatics and the code branches on the list size. A list
                    // that fails isValid gives the no-user toast, and a failed response shows the
                    // server message.
                    if (loginChannelResponse.success) {
                        val loginChannelVOList = loginChannelResponse.data
                        if (loginChannelVOList.isValid()) {
                            AppStatics.sLoginChannelResponse = loginChannelResponse
                            AppStatics.sLoginAccount = accountEt?.text.toString()
                            AppStatics.sLoginPassword = passwordEt?.text.toString()
                            AppStatics.sLoginChannelResponse = loginChannelResponse
                            // A null list cannot reach this line, because it would fail isValid.
                            // Example: one channel calls doLogin with element 0 and keeps the
                            // loader up, while three channels hide the loader and open company
                            // selection.
                            if (loginChannelVOList?.size == 1) {
                                doLogin(loginChannelVOList[0])
                            } else {
                                hideLoading()
                                gotoCompanySelectActivity(loginChannelResponse)
                            }
                        } else {
                            AppUtil.showToast("不存在用户")
                            hideLoading()
                        }
                    } else {
                        AppUtil.showToast(loginChannelResponse.message)
                        hideLoading()
                    }
                }

                override fun onError(e: Throwable) {
                    // Only these network-failure types show the network toast. Any other
                    // throwable, such as a parsing error, just hides the loader with no message.
                    if (e is ConnectException || e is TimeoutException || e is SocketTimeoutException || e is NetworkErrorException || e is UnknownHostException) {
                        AppUtil.showNetWorkErrorToast()
                    }
                    hideLoading()
                }
            })
    }

    /**
     * Passes the channel response and the raw account and password as extras under these keys,
     * which the receiving activity must read with the same names.
     */
    private fun gotoCompanySelectActivity(loginChannelResponse: LoginChannelResponse) {
        val intent = Intent(activity, CompanySelectActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("LOGIN_CHANNEL_RESPONSE", loginChannelResponse)
        bundle.putString("LOGIN_ACCOUNT", accountEt?.text.toString())
        bundle.putString("LOGIN_PASSWORD", passwordEt?.text.toString())
        intent.putExtras(bundle)
        activity?.startActivity(intent)
    }

    private fun doLogin(loginChannelVO: LoginChannelVO) {
        // The map allows null values because channelCode comes from the selected channel as is.
        val map = ArrayMap<String, String?>()
        // equipmentKey comes from UuidTool and goes into the login body together with the
        // phone-password grant type.
        map["equipmentKey"] = UuidTool.getUuid()
        map["phone"] = accountEt?.text.toString()
        map["password"] = passwordEt?.text.toString()
        map["grant_type"] = "phone_password"
        map["channelCode"] = loginChannelVO.channelCode
        val params = Gson().toJson(map)
        val requestBody: RequestBody = params.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        RetrofitHelper.getInstance().API()
            .login(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<LoginResponse> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(loginResponse: LoginResponse) {
                    if (loginResponse.success) {
                        val data = loginResponse.data
                        // The token is stored before getUserByToken is called; if data is null, a
                        // null token is passed to SPUtil.
                        SPUtil.putString("ACCESS_TOKEN", data?.access_token)
                        getUserByToken()
                    } else {
                        AppUtil.showToast(loginResponse.message)
                        hideLoading()
                    }
                }

                override fun onError(e: Throwable) {
                    if (e is ConnectException || e is TimeoutException || e is SocketTimeoutException || e is NetworkErrorException || e is UnknownHostException) {
                        AppUtil.showNetWorkErrorToast()
                    }
                    hideLoading()
                }
            })
    }

    private fun getUserByToken() {
        // NetWork calls use a callback block: onSuccess moves the chain forward, while onFail and
        // onError both stop it and hide the loader.
        NetWork.getUserByToken {
            onSuccess { entity ->
                AppStatics.sUserVO = entity?.data
                // The menu query starts only after the user has been stored.
                queryUserMenu()
            }
            onFail { entity ->
                AppUtil.showToast(entity?.message)
                hideLoading()
            }
            onError { e, b ->
                AppUtil.showNetWorkErrorToast()
                hideLoading()
            }
        }
    }

    private fun queryUserMenu() {
        val map = hashMapOf<String, String>()
        map["app"] = "4"
        NetWork.queryUserMenu(map) {
            onSuccess { entity ->
                AppStatics.sUserMenuList = entity?.data
                queryShopListForUser()
            }
            onFail { entity ->
                AppUtil.showToast(entity?.message)
                hideLoading()
            }
            onError { e, b ->
                AppUtil.showNetWorkErrorToast()
                hideLoading()
            }
        }
    }

    private fun queryShopListForUser() {
        val req = ShopReq.QueryReq()
        // Asks for shops with status 1 and limits them to direct-sale stores, franchise stores and
        // distribution centres.
        req.status = 1
        val shopTypeSet = ArrayList<Int>()
        shopTypeSet.add(ShopTypeEnum.DIRECT_SALE_STORE.value)
        shopTypeSet.add(ShopTypeEnum.FRANCHISE_STORE.value)
        shopTypeSet.add(ShopTypeEnum.DISTRIBUTION_CENTRE.value)
        req.shopTypeSet = shopTypeSet
        NetWork.queryShopListForUserIO(req) {
            onSuccess { entity ->
                AppStatics.runOnMainThread {
                    AppStatics.sShopVOList = entity?.data
                    // Picks the first shop in list order that is a direct-sale or franchise store,
                    // so distribution centres are fetched but never become the default. Example:
                    // for the list [distribution centre, franchise, direct sale], the franchise
                    // store is picked. If the list is null or has no such shop, sShopVO is set to
                    // null.
                    var shopVO: ShopVO? = null
                    if (AppStatics.sShopVOList != null) {
                        for (shop in AppStatics.sShopVOList!!) {
                            if (shop?.shopType == ShopTypeEnum.DIRECT_SALE_STORE.value || shop?.shopType == ShopTypeEnum.FRANCHISE_STORE.value) {
                                shopVO = shop
                                break
                            }
                        }
                    }
                    AppStatics.sShopVO = shopVO
                    getCompanySettings()
                }
            }
            onFail { entity ->
                AppUtil.showToast(entity?.message)
                hideLoading()
            }
            onError { throwable, isParseError ->
                AppUtil.showNetWorkErrorToast()
                hideLoading()
            }
        }
    }

    private fun getCompanySettings() {
        NetWork.getCompanySettings {
            onSuccess {
                // On this final success the loader is hidden before the settings are stored and
                // navigation starts.
                hideLoading()
                AppStatics.sCompanySettingsVO = it?.data
                gotoMainActivity()
            }
            onFail {
                AppUtil.showToast(it?.message)
                hideLoading()
            }
            onError { e, b ->
                AppUtil.showNetWorkErrorToast()
                hideLoading()
            }
        }
    }

    private fun gotoMainActivity() {
        val intent = Intent(activity, MainActivity::class.java)
        // Opens MainActivity with no extras; it relies on the AppStatics values set earlier in the
        // chain, and this call does not finish the host activity.
        startActivity(intent)
    }
}
