/*
 * Builds one shared ApiService on first use, over an OkHttp client with ten-second connect, read
 * and write timeouts. Its three interceptors run in the order they are added, and Gson decodes
 * each body into YjqxApiResponse.
 */
package com.ralratec.cfleda.network

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 功能:接口Api, set up like YjqxApiManagerVip.
 **/
object YjqxApiManager {

    /**
     * The server's address: the system property yjqx.base_url when set (tests and the start point
     * it at the stand-in on 127.0.0.1), else the literal.
     */
    val baseUrl: String
        get() = System.getProperty("yjqx.base_url") ?: "https://pay-api.example/"

    private val apiOkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor())//统一的header
            .addInterceptor(SignInterceptor())//签名拦截器
            .addInterceptor(ErrorResponseInterceptor())
            .build()
    }

    /**
     * baseUrl is read only when this lazy value is first built, so changing the system property
     * afterwards does not affect the service.
     */
    val apiService: ApiService by lazy {
        Retrofit.Builder()
            .client(apiOkHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build().run {
                create(ApiService::class.java)
            }
    }
}
