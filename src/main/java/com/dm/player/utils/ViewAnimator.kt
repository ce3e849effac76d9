/*
 * Plays a two-stage scale pulse on a view about its center. It first grows the view once from 90%
 * to full size, then starts an endless shrink-and-grow loop between full and 90% size. The
 * listener carries the view and the loop duration into the second stage.
 */
package com.dm.player.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

object ViewAnimator {
    /**
     * A null view is ignored. The first stage always lasts 1000 ms, and duration sets only the
     * length of each half of the loop.
     */
    fun pulse(targetView: View?, duration: Long = 300L) {
        if (targetView == null) return
        val scaleAnimation = ScaleAnimation(
            0.9f,
            1f,
            0.9f,
            1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            this.duration = 1000L
            setAnimationListener(PulseAnimationListener(duration, targetView))
        }
        targetView.startAnimation(scaleAnimation)
    }

    private class PulseAnimationListener(
        private val duration: Long,
        private val targetView: View
    ) : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            val animationNew = ScaleAnimation(
                1f,
                0.9f,
                1f,
                0.9f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                this.duration = duration
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
            }
            // With REVERSE and INFINITE, the loop runs until the view's animation is cleared or
            // replaced.
            targetView.animation = animationNew
            targetView.startAnimation(targetView.animation)
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }
}
