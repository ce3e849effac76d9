/*
 * Hides the fragment's animated view once a view animation ends, by setting its visibility to
 * GONE; the start and repeat callbacks do nothing.
 */
package com.dm.pay.ui

import android.view.View
import android.view.animation.Animation

internal class VipFragmentHideListener constructor(private val fragment :YjqxVipFragment) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {
        fragment.binding.animatedView.visibility = View.GONE;
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
