/*
 * Formats each digest byte as two hex digits: a byte of -1 prints as ff, and a byte of 10 prints
 * as 0a.
 */
package com.dm.yijqxin.core.crypto

import java.security.MessageDigest

object CryptoUtils {

    /**
     * MD5 of the UTF-8 text as 32 lowercase hex digits (SignInterceptor hashes with it).
     */
    @JvmStatic
    fun digest(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
