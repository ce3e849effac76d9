/*
 * Reads and writes app values in one private preferences file, which is fetched from
 * DeviceRepository.appContext on every access, so DeviceRepository.init must run first. Writes use
 * apply, which updates memory at once and writes to disk in the background. Objects go through
 * Java serialization into Base64 text and share their keys with plain strings.
 */
package com.mm.pp.vv.ui.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import device.repository.DeviceRepository
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * The app's own key-value store (session, flags) over SharedPreferences; objects are kept
 * serialized as Base64 text.
 */
object LauncherSP {

    private val sp: SharedPreferences
        get() = DeviceRepository.appContext.getSharedPreferences("launcher_sp", Context.MODE_PRIVATE)

    fun getInstance(): LauncherSP = this

    fun getString(key: String, defValue: String?): String? = sp.getString(key, defValue)

    fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()

    fun getBoolean(key: String, defValue: Boolean): Boolean = sp.getBoolean(key, defValue)

    fun put(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun remove(key: String) = sp.edit().remove(key).apply()

    /**
     * Null when nothing is stored under key or the stored text can't be read back.
     */
    fun getObject(key: String): Any? {
        val text = sp.getString(key, null) ?: return null
        return try {
            // Any failure is caught and gives null, such as bad Base64 text or stored bytes whose
            // class no longer matches.
            ObjectInputStream(ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT))).use { it.readObject() }
        } catch (e: Exception) {
            null
        }
    }

    fun putObject(key: String, value: Serializable) {
        val bytes = ByteArrayOutputStream()
        // use closes the stream, which flushes the serialized bytes before toByteArray reads them.
        ObjectOutputStream(bytes).use { it.writeObject(value) }
        putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT))
    }
}
