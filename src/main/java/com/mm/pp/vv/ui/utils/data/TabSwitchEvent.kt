/*
 * Carries the tab index over a LiveEventBus channel named by this object's simple name; each
 * observe call adds an observer tied to the owner's lifecycle.
 */
package com.mm.pp.vv.ui.utils.data

import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Index of the tab that the main screen has just shown.
 */
object TabSwitchEvent {
    private val channel get() = LiveEventBus.get(TabSwitchEvent::class.java.simpleName, Int::class.javaObjectType)

    fun post(value: Int) = channel.post(value)

    fun observe(owner: LifecycleOwner, observer: (Int) -> Unit) = channel.observe(owner) { observer(it) }
}
