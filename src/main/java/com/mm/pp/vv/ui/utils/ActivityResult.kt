/*
 * Holds a request code, a result code and an optional result Intent as one value.
 */
package com.mm.pp.vv.ui.utils

import android.content.Intent

data class ActivityResult(
    private var requestCode: Int,
    private val resultCode: Int,
    private val data: Intent?
)
