/*
 * Stand-in for the SDK's handler helper (the SDK is not to be had): handlers that each run on a
 * background thread of their own.
 */
package com.cp.sdk.common.utils

import android.os.Handler

object HandlerThread {
    fun newHandler(callback: Handler.Callback): Handler {
        val thread = android.os.HandlerThread("HandlerThread")
        thread.start()
        return Handler(thread.looper, callback)
    }
}
