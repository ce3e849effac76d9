/*
 * Keeps a delay and a params object in this singleton for the whole process, set ahead of time
 * through setProgress and setParams. show lays a full-screen, center-cropped image over the
 * activity's content and calls onFinish on the main thread once that delay has passed. Both
 * setters must run before show, because show reads the values when it is called. If neither setter
 * runs, the delay is 0 and no drawable is set.
 */
package com.android.progress.impl

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView

/**
 * The launch image: shown over the screen for the set time, then the screen goes on.
 */
object ProgressController {

    class ProgressParams {
        private var count = 0

        /**
         * The drawable of the launch image.
         */
        fun setCount(count: Int) {
            this.count = count
        }

        fun getCount() = count
    }

    private var duration = 0L
    private var params = ProgressParams()

    fun setProgress(duration: Long) {
        this.duration = duration
    }

    fun setParams(params: ProgressParams) {
        this.params = params
    }

    fun show(activity: Activity, onFinish: () -> Unit) {
        val image = ImageView(activity)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        if (params.getCount() != 0) image.setImageResource(params.getCount())
        activity.addContentView(
            image,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        Handler(Looper.getMainLooper()).postDelayed({
            // onFinish is skipped when the activity is already finishing at the end of the delay,
            // so a start screen that has closed does not open the next one.
            if (!activity.isFinishing) onFinish()
        }, duration)
    }
}
