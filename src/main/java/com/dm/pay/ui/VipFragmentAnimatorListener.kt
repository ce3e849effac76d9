/*
 * Implements every Animator listener callback as a no-op, so attaching it reacts to no animation
 * event.
 */
package com.dm.pay.ui

import android.animation.Animator

internal class VipFragmentAnimatorListener constructor() : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
