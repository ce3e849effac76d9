package com.cp.sdk.common.utils

import android.os.Handler

/**
 * Handlers that each run on a background thread of their own.
 */
object HandlerThread {
    fun newHandler(callback: Handler.Callback): Handler {
        val thread = android.os.HandlerThread("HandlerThread")
        thread.start()
        return Handler(thread.looper, callback)
    }
}
