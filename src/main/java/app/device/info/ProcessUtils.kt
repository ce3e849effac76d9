/*
 * Finds the name of the current process or of a given pid by reading files whose paths come from
 * StringDecoder. It then uses that name with ActivityManager to tell whether the app runs in its
 * main process. isMainProcess tries three sources in turn and keeps the first that matches the
 * package name.
 */
package app.device.info

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils
import strings.codec.core.impl.StringDecoder
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException

object ProcessUtils {
    /**
     * Filled by the first successful read; it is volatile but has no lock, so concurrent first
     * calls may each read the file.
     */
    @Volatile
    var cachedProcessName = ""

    fun readProcessName(): String {
        var reader: BufferedReader? = null
        var result: String
        try {
            if (cachedProcessName.isEmpty()) {
                reader = BufferedReader(FileReader(File(StringDecoder.decode("", ""))))
                // A null first line makes trim throw; the catch then returns an empty string and
                // leaves the cache empty, so the next call retries.
                cachedProcessName = reader.readLine().trim()
            }
            result = cachedProcessName
        } catch (e: Throwable) {
            e.printStackTrace()
            result = ""
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }

    fun readProcessNameOf(pid: Int): String? {
        var reader: BufferedReader? = null
        return try {
            // The path is a decoded prefix, then the pid in decimal, then a decoded suffix.
            reader = BufferedReader(
                FileReader(
                    StringDecoder.decode("", "") + pid + StringDecoder.decode("", "")
                )
            )
            reader.readLine()?.trim()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        } finally {
            try {
                reader?.close()
            } catch (ignored: IOException) {
            }
        }
    }

    fun isMainProcess(context: Context): Boolean {
        val packageName = context.packageName
        val pid = Process.myPid()
        val manager = (context.getSystemService(StringDecoder.decode("", "")) ?: throw NullPointerException(StringDecoder.decode("", ""))) as ActivityManager

        var result = false
        val processes = manager.runningAppProcesses
        // Only the entry with this pid is compared; if no entry has it, result stays false.
        if (processes != null && processes.isNotEmpty()) {
            for (info in processes) {
                if (info.pid == pid) {
                    result = TextUtils.equals(packageName, info.processName)
                    break
                }
            }
        }

        if (!result) {
            result = TextUtils.equals(packageName, readProcessNameOf(Process.myPid()))
        }

        // Application.getProcessName exists only from API 28, so older devices keep the earlier
        // result.
        return if (!result && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TextUtils.equals(packageName, Application.getProcessName())
        } else {
            result
        }
    }
}
