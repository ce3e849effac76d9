/*
 * Builds one Retrofit PayApi service for payment calls on top of an OkHttp client with 10-second
 * connect, read and write timeouts and three interceptors, each layer created lazily on first use
 * of apiServiceVip.
 */
package com.dm.app.pay.network

import com.ralratec.cfleda.network.ErrorResponseInterceptor
import com.ralratec.cfleda.network.HeaderInterceptor
import com.ralratec.cfleda.network.SignInterceptor
import com.ralratec.cfleda.network.YjqxApiManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 功能:接口Api
 **/
object YjqxApiManagerVip {

    /**
     * Not used directly: apiOkHttpClientVip derives from it through newBuilder, keeping its
     * timeouts and sharing its connection pool and dispatcher.
     */
    private val okHttpClientVip : OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()
    }
    /**
     * Application interceptors run in the order they are added, so each request passes header,
     * then sign, then error handling.
     */
    private val apiOkHttpClientVip by lazy {
        okHttpClientVip.newBuilder()
            .addInterceptor(HeaderInterceptor())//统一的header
            .addInterceptor(SignInterceptor())//签名拦截器
            .addInterceptor(ErrorResponseInterceptor())
            .build()
    }

    /**
     * YjqxApiManager.baseUrl is read once, on first access of this property, and later changes to
     * it are not picked up.
     */
    val apiServiceVip: PayApi by lazy {
        Retrofit.Builder()
            .client(apiOkHttpClientVip)
            .baseUrl(YjqxApiManager.baseUrl)


            .addConverterFactory(GsonConverterFactory.create())
            .build().run {
                create(PayApi::class.java)
            }
    }


}
