/*
 * Reads System.currentTimeMillis once, when the object is first used, and returns that same
 * AppInfo on every later call, so the start time stays fixed for the process.
 */
package app.launch

/**
 * Facts about this launch of the app.
 */
object LaunchController {
    private val appInfo = AppInfo(System.currentTimeMillis())

    fun getAppInfo() = appInfo

    class AppInfo(private val startTime: Long) {
        fun getStartTime() = startTime
    }
}
