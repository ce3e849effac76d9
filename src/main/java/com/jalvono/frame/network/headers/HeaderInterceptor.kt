package com.jalvono.frame.network.headers

import device.repository.DeviceIds
import device.repository.DeviceUtils
import device.repository.TokenStore
import okhttp3.Interceptor
import okhttp3.Response
import java.net.URLEncoder

/**
 * 拦截器
 * 统一添加header参数的拦截器
 * HeaderInterceptor.kt
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.request()?.let { builder ->
            val newBuilder = builder.newBuilder()
            newBuilder?.let {
                val accessToken = TokenStore.getToken()
                it.header("Content-Type", "application/json")
                it.header("User-Agent-Platform", System.getProperty("http.agent"))
                it.header("platform", "android")
                it.header("ver", DeviceUtils.getAppVersionName())
                it.header("qid", DeviceIds.getQid())
                it.header("ClientUpdateTime", "${System.currentTimeMillis()}")
                it.header("udi", DeviceIds.getUdi())
                it.header("app-id", DeviceIds.getAppId())
                it.header("device-brand", URLEncoder.encode(DeviceUtils.getBrand(), "UTF-8"))
                it.header("device-model", URLEncoder.encode(DeviceUtils.getModel(), "UTF-8"))
                // 有token时添加token
                if (accessToken.isNotEmpty()) {
                    it.header("Authorization", accessToken)
                }
                it.build()?.let { request -> return chain.proceed(request.newBuilder().build()) }
            }
        } ?: Response.Builder().build()

}
