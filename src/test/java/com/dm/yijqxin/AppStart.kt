/*
 * Drives one cold start of the app and records what it shows; it makes no assertions, so its
 * output is the printed view tree and the PNG. The shared server is started first, so the app's
 * base URL points at it. Then the launcher intent is launched, and the main looper is stepped in
 * short slices with real sleeps between them so that background replies can land. Every shown root
 * window is then printed as an indented tree and drawn into one bitmap, in window-type order.
 */
package com.dm.yijqxin

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app under Robolectric: launches the launcher activity that the manifest names, lets
 * the main looper run, prints the texts and ids of the visible views of every window and writes
 * a PNG screenshot of the screen to the path it prints. It taps nothing.
 *
 *   mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // The stand-in server is started here, before the app's first request.
        com.dm.yijqxin.testing.StandInRule.start()

        val context = ApplicationProvider.getApplicationContext<Context>()
        // A device has an ANDROID_ID (Settings.System reads it from Secure); Robolectric has none.
        Settings.System.putString(context.contentResolver, Settings.System.ANDROID_ID, "app-start")
        // Throws a NullPointerException when the manifest declares no launcher activity, so a
        // missing launcher fails here.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        ActivityScenario.launch<Activity>(intent)
        // Forty rounds of 100 ms looper time and a 50 ms real sleep give 4 s of simulated time and
        // about 2 s of wall time. Network threads can answer in that time, and their callbacks run
        // on the main looper.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }

        // WindowManagerGlobal holds every attached root view by name, dialog windows included, not
        // only the activity's.
        val global = WindowManagerGlobal.getInstance()
        // The screen (the activity's window) first, the dialogs over it.
        val windows = global.viewRootNames.map { global.getRootView(it) }.filter { it.isShown }
            .sortedBy { (it.layoutParams as WindowManager.LayoutParams).type }
        windows.forEach { printView(it, 0) }
        // The window with the lowest type, the activity's own, sets the bitmap size. first()
        // throws if no window is shown.
        val screen = windows.first()
        val shot = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(shot)
        canvas.drawColor(Color.BLACK)
        windows.forEach { window ->
            val gravity = (window.layoutParams as? WindowManager.LayoutParams)?.gravity ?: 0
            // The infix and binds tighter than ==, so this checks that both centre bits are set.
            // Only such windows are offset; all others are drawn at the top-left corner.
            val centered = gravity and Gravity.CENTER == Gravity.CENTER
            // For example, a 600-pixel-wide dialog on a 1000-pixel screen is shifted right by
            // (1000 - 600) / 2 = 200.
            val x = if (centered) (screen.width - window.width) / 2f else 0f
            val y = if (centered) (screen.height - window.height) / 2f else 0f
            // save and restore undo each translate, so every window is placed from the origin and
            // not from the previous window's offset.
            canvas.save()
            canvas.translate(x, y)
            window.draw(canvas)
            canvas.restore()
        }
        // The relative path is resolved against the JVM's working directory.
        val file = File("target/app-start.png").absoluteFile
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality argument of 100 does not change the output.
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.path}")
    }

    private fun printView(view: View, depth: Int) {
        // isShown is false when this view or any ancestor is not visible, so a hidden view keeps
        // its whole subtree out of the print.
        if (!view.isShown) return
        // Ids made at run time have no resource entry, so getResourceEntryName throws and the
        // numeric id is printed instead.
        val id = if (view.id == View.NO_ID) "" else
            " #" + runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString())
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        // Each depth level adds two spaces. A TextView at depth 2 prints as four spaces, its class
        // name, its #id and its quoted text.
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) printView(view.getChildAt(i), depth + 1)
        }
    }
}
