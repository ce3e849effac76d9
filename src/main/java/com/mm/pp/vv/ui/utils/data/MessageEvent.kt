/*
 * Posts and observes Int codes on a LiveEventBus channel keyed by this object's simple name; each
 * observer is tied to its owner's lifecycle.
 */
package com.mm.pp.vv.ui.utils.data

import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Message codes posted to the pages (3: the member state changed).
 */
object MessageEvent {
    private val channel get() = LiveEventBus.get(MessageEvent::class.java.simpleName, Int::class.javaObjectType)

    fun post(value: Int) = channel.post(value)

    fun observe(owner: LifecycleOwner, observer: (Int) -> Unit) = channel.observe(owner) { observer(it) }
}
