/*
 * Reads a cached string-to-string map through a CacheHelper that is opened on first use with the
 * application context.
 */
package com.android.ps.impl.platform.abroad.af

import com.android.ps.impl.component.PosApplication
import com.cp.sdk.common.utils.CacheHelper
import util.codec.text.impl.StringDecoder

object AppsFlyerSp {
    private val cacheName = StringDecoder.get("", "")
    private val dataKey = StringDecoder.get("", "")

    init {
        StringDecoder.get("", "")
    }

    /**
     * The cache is opened on the first get() call, with version 1.
     */
    private val cacheHelper: CacheHelper by lazy {
        val helper = CacheHelper(PosApplication.get())
        helper.open(cacheName, 1)
        helper
    }

    @Suppress("UNCHECKED_CAST")
    fun get(): HashMap<String, String>? {
        // Returns null when nothing is stored under the key.
        return cacheHelper.get(dataKey) as HashMap<String, String>?
    }
}
