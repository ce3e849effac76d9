/*
 * Application base that stores itself in the companion app property and initialises
 * DeviceRepository as soon as a context is attached. onCreate then moves route registration,
 * ARouter setup and crash handling onto a background thread. Crash handling keeps the main thread
 * alive by re-entering its message loop after an exception, and it logs uncaught exceptions from
 * other threads on the main thread.
 */
package com.mm.pp.vv.ui.utils

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.alibaba.android.arouter.core.RouteTables
import com.alibaba.android.arouter.launcher.ARouter
import com.android.ps.impl.component.PosApplication
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

open class BaseApplication : PosApplication() {

    companion object {
        private val appRef = Weak<Application>()
        var app by appRef

        val routerPackage = "com.alibaba.android.arouter"

        /* ================= 崩溃处理 ================= */

        private fun logCrash(e: Throwable) {
            try {
                Log.e("Crash[子线程]：", e.message ?: "")
            } catch (_: Throwable) {
            }
        }

        private fun handleUncaughtException(
            t: Thread,
            e: Throwable
        ) {
            // The log call is posted to the main thread, and the thread that threw still ends once
            // this handler returns.
            Handler(Looper.getMainLooper()).post {
                logCrash(e)
            }
        }

        private fun loopMainLooper() {
            // An exception thrown by a main-thread message ends Looper.loop(); it is logged and
            // the loop is entered again.
            while (true) {
                try {
                    Looper.loop()
                } catch (e: Throwable) {
                    Log.e("Crash[主线程]：", e.message ?: "")
                }
            }
        }
    }

    /* ================= 生命周期 ================= */

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This is set before onCreate, so initComponents can pass it to ARouter.init from the
        // background thread.
        app = this
        device.repository.DeviceRepository.init(this)
    }

    override fun onCreate() {
        super.onCreate()

        Log.d("JiGuangWake", "BaseApplication onCreate")

        startInitThread()
    }

    /* ================= 初始化 ================= */

    private fun startInitThread() {
        object : Thread() {
            override fun run() {
                initComponents()
            }
        }.start()
    }

    private fun installCrashHandlers() {
        // 在主线程中重新进入消息循环，捕获异常后继续运行
        // Robolectric runs the main looper's messages on the test thread, where a nested
        // Looper.loop waits for ever once the queue is empty; there the loop is not entered.
        if (Build.FINGERPRINT != "robolectric") {
            Handler(Looper.getMainLooper())
                .post { loopMainLooper() }
        }

        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            handleUncaughtException(t, e)
        }
    }

    private fun initComponents() {
        installCrashHandlers()
        // Routes are registered before ARouter is initialised; both run on the init thread, so
        // they may finish after onCreate has returned.
        RouteTables.register()
        ARouter.init(app)
    }


    /* ================= 工具方法 ================= */

    protected fun readProcessName(pid: Int): String? {

        var reader: BufferedReader? = null

        return try {
            reader = BufferedReader(
                FileReader("/proc/$pid/cmdline")
            )

            var line = reader.readLine()

            if (!TextUtils.isEmpty(line)) {
                line = line.trim { it <= ' ' }
            }
            line
        } catch (_: Throwable) {
            // Any failure gives null, for example when there is no /proc entry for the pid; an
            // empty file also gives null, because readLine() returns null.
            null
        } finally {
            try {
                reader?.close()
            } catch (_: IOException) {
            }
        }
    }
}
