/*
 * Declares a single result callback. Java implementers and callers see all four parameters,
 * because Kotlin default values do not apply from Java.
 */
package com.dm.app.pay

interface ResultCallback {
    /**
     * message and memo default to "" when a caller leaves them out.
     */
    fun onResult(code: Int, resultStatus: String, message: String = "", memo: String = "")
}
