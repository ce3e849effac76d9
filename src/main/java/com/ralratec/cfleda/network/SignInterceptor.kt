/*
 * Signs only requests that have a body and whose encoded path contains /common/send_code_check,
 * adding sign and timestamp headers. All other requests go through unchanged.
 */
package com.ralratec.cfleda.network

import com.dm.yijqxin.core.crypto.CryptoUtils
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

internal class SignInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val urlPath = original.url.encodedPath

        // Only requests with a body on the code-check path are signed
        if (original.body != null) {
            if (urlPath.contains("/common/send_code_check")) {
                
                val requestBuilder = original.newBuilder()
                // The timestamp is in seconds since the epoch, so 1700000000123 ms becomes
                // "1700000000".
                val timestamp = (System.currentTimeMillis() / 1000).toString()

                val bodyString = try {
                    val body = original.body
                    if (body != null) {
                        val buffer = Buffer()
                        body.writeTo(buffer)
                        // charset() falls back to UTF-8 when the content type names none. Only a
                        // body with no content type gives null, and so signs an empty string.
                        val charset = body.contentType()?.charset(Charset.forName("UTF-8"))
                        if (charset != null) buffer.readString(charset) else ""
                    } else {
                        ""
                    }
                } catch (e: Exception) {
                    // A failed body read also signs an empty string.
                    e.printStackTrace()
                    ""
                }

                val privateKey = "YOUR_SIGN_SECRET"
                val tempSign = privateKey + bodyString + timestamp
                val firstHash = CryptoUtils.digest(tempSign)
                // sign = digest(digest(key + body + timestamp) + timestamp), and the same
                // timestamp is sent in its own header.
                val finalSign = CryptoUtils.digest(firstHash + timestamp)

                requestBuilder.header("sign", finalSign)
                    .header("timestamp", timestamp)

                val newRequest = requestBuilder.build()
                return chain.proceed(newRequest)
            }
        }
        return chain.proceed(original)
    }
}
