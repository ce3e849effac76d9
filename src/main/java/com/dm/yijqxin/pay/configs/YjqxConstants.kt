/*
 * Keeps process-wide values in a companion object: mutable pay cover, video and success fields,
 * values fixed when the companion initializes, and app and device details computed lazily on first
 * read and then cached. loadQid and loadUdi instead query DeviceIds on every call, and loadQid
 * falls back to a Walle channel and then to a fixed default.
 */
package com.dm.yijqxin.pay.configs

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import com.google.gson.Gson
import com.meituan.android.walle.WalleChannelReader
import com.mm.pp.vv.ui.utils.BaseApplication
import device.repository.DeviceIds
import java.util.concurrent.atomic.AtomicBoolean

class YjqxConstants {
    companion object {

        /**
         * Plain mutable globals that start empty or false and are shared by every caller in the
         * process.
         */
        var payCoverUrl: String = ""; var payVideoUrl: String = ""; var payVideoName: String = ""; var paySucceeded: Boolean = false

        private val gson: Gson by lazy { Gson() }
        /**
         * The lazy values below read BaseApplication.app on first access, so it must be
         * initialised by then.
         */
        private val ANDROID_ID: String by lazy {
            Settings.System.getString(BaseApplication.app.contentResolver, Settings.System.ANDROID_ID)
        }
        val androidId: String get() = ANDROID_ID
        val os = Build.VERSION.RELEASE
        /**
         * Computed once at companion initialization, not on each read: 12345678 ms gives "12345"
         * seconds.
         */
        val time = (System.currentTimeMillis() / 1000).toString()
        val processQuit = AtomicBoolean(false)

        private val sp: SharedPreferences by lazy {
            BaseApplication.app.getSharedPreferences("GLOBAL_SP", Context.MODE_PRIVATE)
        }
        /**
         * The app's display label; an empty string if the lookup fails.
         */
        private val APP_LABEL: String by lazy {
            // Only NameNotFoundException is caught, so any other failure propagates from the first
            // access.
            return@lazy try {
                BaseApplication.app.packageManager.getPackageInfo(BaseApplication.app.packageName, 0)
                    .applicationInfo.loadLabel(BaseApplication.app.packageManager).toString()

            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
        }
        private val VERSION: String by lazy {
            BaseApplication.app.packageManager.getPackageInfo(BaseApplication.app.packageName, 0).versionName
        }

        private val DEVICE_ID: String by lazy { DeviceIds.getUdi() }



        /**
         * Not cached. Any exception from DeviceIds.qid() falls through to the Walle channel, and a
         * null or empty channel, or an exception while reading it, yields the fixed default.
         */
        fun loadQid(): String {
            return try {
                // 优先从DeviceIds获取qid
                DeviceIds.qid()
            } catch (e: Exception) {
                try {
                    // 如果DeviceIds获取失败，从Walle通道获取
                    val qid = WalleChannelReader.getChannel(BaseApplication.app)
                    qid?.takeIf { it.isNotEmpty() } ?: "yjqx56789"
                } catch (e: Exception) {
                    "yjqx56789"
                }
            }
        }


        /**
         * Unlike DEVICE_ID, which caches getUdi(), this calls udi() on every call and lets its
         * exceptions propagate.
         */
        fun loadUdi(): String =DeviceIds.udi()
    }

}
