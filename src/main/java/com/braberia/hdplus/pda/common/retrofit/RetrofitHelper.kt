package com.braberia.hdplus.pda.common.retrofit

import com.braberia.hdplus.pda.common.util.SPUtil
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the ApiService. The base URL is a setting: SPUtil "BASE_URL" if saved, else [baseUrl]
 * (system property "pda.baseUrl", default loopback). The saved "ACCESS_TOKEN" goes with each
 * request as a Bearer token.
 */
class RetrofitHelper private constructor() {
    private var api: ApiService? = null
    private var apiUrl: String? = null

    @Synchronized
    fun API(): ApiService {
        val url = spString("BASE_URL") ?: baseUrl
        if (api == null || apiUrl != url) {
            val client = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val token = spString("ACCESS_TOKEN")
                    val request = if (token.isNullOrEmpty()) chain.request()
                    else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
                    chain.proceed(request)
                }
                .build()
            api = Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService::class.java)
            apiUrl = url
        }
        return api!!
    }

    companion object {
        @JvmStatic
        var baseUrl: String = System.getProperty("pda.baseUrl", "http://127.0.0.1:18080/")

        private val instance = RetrofitHelper()

        @JvmStatic
        fun getInstance(): RetrofitHelper = instance

        // SPUtil needs MainApplication; without it (plain JVM) nothing is saved.
        private fun spString(key: String): String? = try {
            SPUtil.getString(key)?.takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            null
        }
    }
}
