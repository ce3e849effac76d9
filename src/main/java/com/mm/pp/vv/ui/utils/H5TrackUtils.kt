/*
 * Writes everything under one log tag: track logs at info level, and log logs at debug level,
 * optionally with the throwable's stack trace.
 */
package com.mm.pp.vv.ui.utils

import android.util.Log

/**
 * Records page events and navigation traces in the log.
 */
class H5TrackUtils {
    companion object {
        private const val TAG = "H5Track"

        fun track(event: String) {
            Log.i(TAG, event)
        }

        fun log(message: String) {
            Log.d(TAG, message)
        }

        fun log(throwable: Throwable, message: String) {
            Log.d(TAG, message, throwable)
        }
    }
}
