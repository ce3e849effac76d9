/*
 * Rewrites any response whose JSON error_code is 400 so that its body keeps only error_code and
 * error_message. Requests with the header skipCheckLogin=true pass through untouched, and every
 * other response is rebuilt from the body text that was read.
 */
package com.ralratec.cfleda.network

import com.google.gson.Gson
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * 错误返回体拦截器
 */
internal class ErrorResponseInterceptor : Interceptor {

    // 请求头 skipCheckLogin 为 true 时跳过检查
    private val skipCheckLoginKey = "skipCheckLogin"
    private val skipCheckLoginFlag = "true"
    private val errorCode = 400

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        if (request.header(skipCheckLoginKey) == skipCheckLoginFlag) {
            return chain.proceed(request)
        }

        val originalResponse = chain.proceed(request)
        val responseBody = originalResponse.body
        // string() consumes the stream, so the body must be rebuilt below whether or not it is
        // rewritten.
        var responseBodyStr = responseBody?.string()
        try {
            val jObj = JSONObject(responseBodyStr)
            val resultCode = jObj.optInt("error_code")
            val msg = jObj.optString("error_message")
            // optInt yields 0 for a missing field, so only an explicit 400 causes a rewrite.
            if (resultCode == errorCode) {
                // 只保留错误码和错误信息
                val errorResp = mapOf(
                    "error_code" to resultCode,
                    "error_message" to msg,
                )
                responseBodyStr = Gson().toJson(errorResp)
            }
        } catch (e: Exception) {
            // A null or non-JSON body lands here and is passed on with its text unchanged.
            e.printStackTrace()
        }
        val newBody = ResponseBody.create(responseBody?.contentType(), responseBodyStr ?: "")
        return originalResponse.newBuilder().body(newBody).build()
    }
}
