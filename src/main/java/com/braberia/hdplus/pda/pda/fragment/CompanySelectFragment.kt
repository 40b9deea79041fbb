/*
 * Lets the user pick a login channel from a list already held in AppStatics, then runs a chain of
 * network calls that signs in and loads the session before opening MainActivity. A tap on a list
 * item calls doLogin, and each later step (getUserByToken, queryUserMenu, queryShopListForUser,
 * getCompanySettings) starts only from the success callback of the step before it. Each result is
 * written into a static AppStatics field. The loading view is shown once at login and hidden
 * either by the first failure or after company settings arrive. Every failure path shows a toast,
 * hides the loading view and ends the chain.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.accounts.NetworkErrorException
import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.retrofit.RetrofitHelper
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.CLog
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.common.util.SPUtil
import com.braberia.hdplus.pda.common.util.UuidTool
import com.braberia.hdplus.pda.pda.activity.MainActivity
import com.braberia.hdplus.pda.pda.adapter.CompanyAdapter
import com.braberia.hdplus.pda.pda.bean.req.ShopReq
import com.braberia.hdplus.pda.pda.bean.res.LoginChannelVO
import com.braberia.hdplus.pda.pda.bean.res.LoginResponse
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.enums.ShopTypeEnum
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.HashMap
import java.util.concurrent.TimeoutException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class CompanySelectFragment : BaseFragment(), View.OnClickListener {

    private var companyRv: RecyclerView? = null
    private var companyAdapter: CompanyAdapter? = null

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        bindListener(view)
    }

    private fun bindListener(view: View) {
        view.findViewById<View>(R.id.back_ifv).setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        // Returns at once when FastClickUtils.isFastClick() reports true, so taps it flags are
        // dropped before any view id is checked.
        if (FastClickUtils.isFastClick()) return

        if (v?.id == R.id.back_ifv) {
            CLog.e("公司选择页 点击返回")
            // The local copy lets the null check smart-cast, and the isFinishing check keeps
            // finish from being called on an activity that is already closing.
            val activity = activity
            if (activity != null && !activity.isFinishing) {
                activity.finish()
            }
        }
    }

    private fun initView(view: View) {
        this.companyRv = view.findViewById(R.id.company_rv)
        companyRv?.layoutManager = LinearLayoutManager(getContext())
        this.companyAdapter = CompanyAdapter()
        companyRv?.adapter = companyAdapter
        // The list comes from AppStatics.sLoginChannelResponse, so its data is passed as null when
        // that response has not been stored.
        companyAdapter?.setData(AppStatics.sLoginChannelResponse?.data)
        // Each tapped item starts a full sign-in for its own LoginChannelVO.
        companyAdapter?.setListener { vo ->
            doLogin(vo)
        }

    }

    /**
     * Sends a JSON login request built from the account and password kept in AppStatics plus the
     * chosen channel code. Only a response whose success flag is set moves on to getUserByToken.
     */
    private fun doLogin(loginChannelVO: LoginChannelVO) {
        showLoading()

        val reqData = ArrayMap<String, Any?>()
        reqData["equipmentKey"] = UuidTool.getUuid()
        reqData["phone"] = AppStatics.sLoginAccount
        reqData["password"] = AppStatics.sLoginPassword
        reqData["grant_type"] = "phone_password"
        reqData["channelCode"] = loginChannelVO.channelCode
        // Gson turns the map into a flat JSON object whose keys are the map keys shown above.
        val json = Gson().toJson(reqData)
        val body: RequestBody = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // The request runs on the IO scheduler, and its callbacks come back on the main thread so
        // they can show toasts and change the loading view.
        RetrofitHelper.getInstance().API().login(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<LoginResponse> {
                override fun onNext(entity: LoginResponse) {
                    if (entity.success) {
                        val loginBean = entity.data
                        // The token is saved under ACCESS_TOKEN before getUserByToken starts. If
                        // data is null, null is passed as the value.
                        SPUtil.putString("ACCESS_TOKEN", loginBean?.access_token)
                        getUserByToken()
                    } else {
                        AppUtil.showToast(entity.message)
                        hideLoading()
                    }
                }

                override fun onSubscribe(d: Disposable) {
                }

                // Only the listed connection and timeout exceptions show the network toast. Any
                // other error just hides the loading view and shows no message.
                override fun onError(e: Throwable) {
                    if (e is ConnectException ||
                        e is TimeoutException ||
                        e is SocketTimeoutException ||
                        e is NetworkErrorException ||
                        e is UnknownHostException
                    ) {
                        AppUtil.showNetWorkErrorToast()
                    }
                    hideLoading()
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * On success it stores the user in AppStatics.sUserVO and moves on to the menu query. A failed
     * result or an error ends the chain.
     */
    private fun getUserByToken() {
        NetWork.getUserByToken {
            onSuccess {
                AppStatics.sUserVO = it?.data
                queryUserMenu()
            }

            onFail {
                AppUtil.showToast(it?.message)
                hideLoading()
            }

            onError { _, _ ->
                AppUtil.showNetWorkErrorToast()
                hideLoading()
            }
        }
    }

    private fun queryUserMenu() {
        val params = HashMap<String, String>()
        params["app"] = "4"
        // A success result feeds the shop query; a failure hides the loading view.
        NetWork.queryUserMenu(params) {
            onSuccess {
                AppStatics.sUserMenuList = it?.data
                queryShopListForUser()
            }

            onFail {
                AppUtil.showToast(it?.message)
                hideLoading()
            }

            onError { _, _ ->
                AppUtil.showNetWorkErrorToast()
                hideLoading()
            }
        }
    }

    private fun queryShopListForUser() {
        // Asks for shops with status 1 whose type is a direct-sale store, a franchise store or a
        // distribution centre.
        val queryReq = ShopReq.QueryReq().apply {
            status = 1
            shopTypeSet = listOf(
                ShopTypeEnum.DIRECT_SALE_STORE.value,
                ShopTypeEnum.FRANCHISE_STORE.value,
                ShopTypeEnum.DISTRIBUTION_CENTRE.value
            )
        }
        NetWork.queryShopListForUserIO(queryReq) {
            onSuccess {
                // The success body is wrapped in runOnMainThread, so the AppStatics writes and the
                // next call run on the main thread.
                AppStatics.runOnMainThread {
                    AppStatics.sShopVOList = it?.data
                    //取列表中第一个直营店或加盟店
                    AppStatics.sShopVO =
                        AppStatics.sShopVOList?.find {
                            it.shopType == ShopTypeEnum.DIRECT_SALE_STORE.value
                                    || it.shopType == ShopTypeEnum.FRANCHISE_STORE.value
                        }

                    // Runs even when no shop matched and sShopVO is null.
                    getCompanySettings()

                }
            }

            onFail {
                AppUtil.showToast(it?.message)
                hideLoading()
            }

            onError { _, _ ->
                AppUtil.showNetWorkErrorToast()
                hideLoading()
            }
        }
    }

    private fun getCompanySettings() {
        NetWork.getCompanySettings {
            onSuccess {
                AppStatics.sCompanySettingsVO = it?.data
                // The loading view is hidden before MainActivity starts. This fragment's activity
                // is left open, so the back button on this screen stays reachable.
                hideLoading()
                gotoMainActivity()
            }

            onFail {
                AppUtil.showToast(it?.message)
                hideLoading()
            }

            onError { _, _ ->
                AppUtil.showNetWorkErrorToast()
                hideLoading()
            }
        }
    }


    private fun gotoMainActivity() {
        startActivity(Intent(activity, MainActivity::class.java))
    }

    override fun getContentView(): Int {
        return R.layout.company_select_fragment_layout
    }

    override fun afterCreateView(savedInstanceState: Bundle?) {
    }

    override fun afterDestroyView() {
    }
}
