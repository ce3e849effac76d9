/*
 * Works as a one-shot receiver: the first broadcast with a non-null context and intent unregisters
 * it, then runs callback only when the action matches. Both lateinit fields must be set before
 * registration.
 */
package com.android.ps.impl.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import base.util.text.codec.StringDecoder

class ScreenOffReceiver : BroadcastReceiver() {
    lateinit var callback: () -> Unit
    lateinit var context: Context
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) {
            return
        }
        // Unregisters through the stored context, so that field must be the context used to
        // register.
        this.context.unregisterReceiver(this)
        if (StringDecoder.decode("", "") == intent.action) {
            callback.invoke()
        }
    }
}
