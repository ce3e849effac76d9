/*
 * Lists the transition choices a page can ask for when it is pushed.
 */
package com.mm.pp.vv.ui.utils

/**
 * Transition of a pushed page; DEFAULT uses com.android.base.R.anim.
 */
enum class Animations {
    NONE, FADE, OPEN, CLOSE, DEFAULT
}
