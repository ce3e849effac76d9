package com.cp.sdk.common.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value store kept in the SharedPreferences file that open names.
 */
class CacheHelper(private val context: Context) {
    private lateinit var prefs: SharedPreferences

    fun open(name: String, version: Int) {
        prefs = context.getSharedPreferences("${name}_$version", Context.MODE_PRIVATE)
    }

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun getString(key: String, def: String? = null): String? = prefs.getString(key, def)

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getInt(key: String, def: Int = 0) = prefs.getInt(key, def)

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun getLong(key: String, def: Long = 0L) = prefs.getLong(key, def)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String, def: Boolean = false) = prefs.getBoolean(key, def)
}
