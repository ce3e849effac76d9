/*
 * Shares a list's scroll state over a LiveEventBus channel named after this object, so the pages
 * that post and the pages that observe need no reference to each other.
 */
package com.mm.pp.vv.ui.utils.data

import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Scroll state of a list (AbsListView.OnScrollListener.SCROLL_STATE_*).
 */
object ScrollStateListener {
    private val channel get() = LiveEventBus.get(ScrollStateListener::class.java.simpleName, Int::class.javaObjectType)

    fun post(value: Int) = channel.post(value)

    fun observe(owner: LifecycleOwner, observer: (Int) -> Unit) = channel.observe(owner) { observer(it) }
}
