/*
 * Supplies Handlers whose callback returns false for every message, so each message goes on to the
 * Handler's own handleMessage. getUiHandler builds one main-looper Handler lazily and reuses it,
 * while createHandler builds a new one on each call.
 */
package com.android.ps.impl.utils

import android.os.Handler
import android.os.Looper
import android.os.Message

import com.cp.sdk.common.utils.HandlerThread

object LauncherHandler {
    private val uiHandler: Lazy<Handler> = lazy {
        Handler(Looper.getMainLooper(), { message ->
            handleMessage(message)
        })
    }

    fun getUiHandler(): Handler {
        return uiHandler.value
    }

    fun createHandler(): Handler {
        return HandlerThread.newHandler({ message ->
            handleMessage(message)
        })
    }

    private fun handleMessage(msg: Message): Boolean {
        return false
    }
}
