/*
 * Runs each interceptor under test inside a real OkHttp client whose last interceptor never calls
 * proceed. That interceptor records the request that reached it in sent and answers 200 with a
 * chosen body. The headers and body in sent show what the interceptor under test changed on the
 * way out, and the string that call returns shows what it changed on the way back. UserSession is
 * global state that the header test changes: its first check needs no token to be set when it
 * starts.
 */
package com.ralratec.cfleda.network

import com.dm.yijqxin.core.crypto.CryptoUtils
import com.dm.yijqxin.session.UserSession
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The interceptors as the managers chain them; the last interceptor answers in place of the
 * network and keeps the request it was given.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkInterceptorTest {

    /**
     * Media type for both the request bodies and the made-up answers.
     */
    private val json = "application/json; charset=UTF-8".toMediaType()
    /**
     * Overwritten by every call and read only after call returns; null until the first call in a
     * test.
     */
    private var sent: Request? = null

    private fun call(interceptor: Interceptor, request: Request, answer: String = "{}"): String {
        // Application interceptors run in the order they are added, so the one under test sees the
        // request first and the answer last.
        val client = OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(answer.toResponseBody(json)).build()
        }.build()
        // string() reads the body to the end and closes it, so the answer is returned as a plain
        // string.
        return client.newCall(request).execute().body!!.string()
    }

    /**
     * Returns the builder rather than a request, so a test can add headers such as skipCheckLogin
     * before build. The loopback host is never contacted, because the last interceptor answers.
     */
    private fun post(path: String, body: String = "{}") =
        Request.Builder().url("http://127.0.0.1/$path").post(body.toRequestBody(json))

    @Test
    fun headerInterceptorAddsTokenAndDeviceHeaders() {
        call(HeaderInterceptor(), post("video/pay_conf").build())
        assertNull(sent!!.header("Authorization"))
        assertEquals("android", sent!!.header("platform"))
        assertEquals("1.0.0", sent!!.header("ver"))
        // Only the length of udi is checked.
        assertEquals(36, sent!!.header("udi")!!.length)

        // A tourist token alone gives "Bearer tourist". After setToken the user token is sent,
        // even though the tourist token was set first.
        UserSession.setTouristToken("tourist")
        call(HeaderInterceptor(), post("video/pay_conf").build())
        assertEquals("Bearer tourist", sent!!.header("Authorization"))
        UserSession.setToken("user")
        call(HeaderInterceptor(), post("video/pay_conf").build())
        assertEquals("Bearer user", sent!!.header("Authorization"))
    }

    @Test
    fun signInterceptorSignsOnlyTheCodeCheck() {
        val body = "{\"phone\":\"13800000000\"}"
        call(SignInterceptor(), post("common/send_code_check", body).build())
        // The timestamp is taken from the sent request, because the interceptor creates it. The
        // expected sign is a digest over a fixed prefix, the body and that timestamp, digested
        // again with the timestamp appended.
        val timestamp = sent!!.header("timestamp")!!
        val expected = CryptoUtils.digest(CryptoUtils.digest("YOUR_SIGN_SECRET$body$timestamp") + timestamp)
        assertEquals(expected, sent!!.header("sign"))
        // Reading the sent body back shows that signing left it whole and unchanged.
        val buffer = Buffer().also { sent!!.body!!.writeTo(it) }
        assertEquals(body, buffer.readUtf8())

        // Same body on another path: no sign header is added.
        call(SignInterceptor(), post("common/login/phone", body).build())
        assertNull(sent!!.header("sign"))
    }

    @Test
    fun errorResponseInterceptorKeepsOnlyCodeAndMessageOn400() {
        // With error_code 400 only error_code and error_message are kept and data is dropped. A
        // 404, a request with the skipCheckLogin header, and a body that is not JSON all come back
        // as they were sent.
        val loginCheck = "{\"error_code\":400,\"error_message\":\"请先登录\",\"data\":{\"a\":1}}"
        assertEquals("{\"error_code\":400,\"error_message\":\"请先登录\"}",
            call(ErrorResponseInterceptor(), post("x").build(), loginCheck))
        val other = "{\"error_code\":404,\"error_message\":\"no\",\"data\":{\"a\":1}}"
        assertEquals(other, call(ErrorResponseInterceptor(), post("x").build(), other))
        assertEquals(loginCheck,
            call(ErrorResponseInterceptor(), post("x").header("skipCheckLogin", "true").build(), loginCheck))
        assertEquals("not json", call(ErrorResponseInterceptor(), post("x").build(), "not json"))
    }
}
