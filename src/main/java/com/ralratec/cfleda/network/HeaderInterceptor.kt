/*
 * Adds auth, platform, version and device-id headers to every outgoing request before passing it
 * down the chain. header() replaces any value of the same name that is already set.
 */
package com.ralratec.cfleda.network

import com.dm.yijqxin.session.UserSession
import device.repository.DeviceIds
import device.repository.DeviceUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求 Header 拦截器
 */
internal class HeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()
        // Authorization is sent only when the session holds a non-empty token, as "Bearer "
        // followed by that token.
        if (UserSession.getActiveToken().isNotEmpty()) {
            requestBuilder.header(
                "Authorization",
                "Bearer " + UserSession.getActiveToken()
            )
        }

        // A missing http.agent property yields an empty header value.
        val userAgent = System.getProperty("http.agent") ?: ""
        requestBuilder.header(
            "User-Agent-Platform",
            userAgent
        )
        requestBuilder.header("platform", "android")
        requestBuilder.header("ver", DeviceUtils.getAppVersionName() ?: "")
        requestBuilder.header("qid", DeviceIds.getQid())
        // This is the send time in milliseconds.
        requestBuilder.header("ClientUpdateTime", System.currentTimeMillis().toString())
        requestBuilder.header("udi", DeviceIds.getUdi())
        requestBuilder.header("app-id", "YOUR_APP_ID")

        return chain.proceed(requestBuilder.build())
    }
}
