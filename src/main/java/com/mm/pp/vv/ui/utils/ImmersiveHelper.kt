/*
 * Sets system bar colours and system UI visibility flags on an activity's window. applyStatusBar
 * hides the status bar instead of colouring it when StatusBarUtils.visible is false. The hide and
 * light-mode helpers change only their own bits in the decor view's flags.
 */
package com.mm.pp.vv.ui.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * Window flags for full-screen and immersive pages.
 */
class ImmersiveHelper {
    companion object {
        /**
         * Transparent system bars over the page's background.
         */
        fun setup(activity: Activity) {
            activity.window.statusBarColor = Color.TRANSPARENT
            applyNavigationBar(activity)
        }

        fun applyStatusBar(activity: Activity) {
            if (StatusBarUtils.visible) {
                activity.window.statusBarColor = Color.TRANSPARENT
            } else {
                hideStatusBar(activity)
            }
        }

        fun applyNavigationBar(activity: Activity) {
            activity.window.navigationBarColor = Color.TRANSPARENT
        }

        fun setFullScreen(activity: Activity) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        fun hideStatusBar(activity: Activity) {
            val decorView = activity.window.decorView
            // The flag is OR-ed into the current value, so bits set by the other helpers, such as
            // a hidden navigation bar, are kept.
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_FULLSCREEN
        }

        fun hideNavigationBar(activity: Activity) {
            val decorView = activity.window.decorView
            decorView.systemUiVisibility = decorView.systemUiVisibility or
                    // IMMERSIVE_STICKY lets a swipe show the bars for a moment without clearing
                    // the hide flag.
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }

        fun setStatusBarLightMode(activity: Activity, light: Boolean) {
            val decorView = activity.window.decorView
            decorView.systemUiVisibility = if (light) {
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                // Clearing uses AND with the inverted bit, so only the light status bar flag is
                // removed and the other bits stay as they are.
                decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }
}
