package com.ralratec.cfleda.entity

/**
 * A failed request: the server's non-zero error_code, an HTTP status, or -1 when the connection
 * failed.
 */
class YjqxApiException(val code: Int, val msg: String?) : Exception(msg)
