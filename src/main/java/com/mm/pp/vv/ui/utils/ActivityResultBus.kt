/*
 * Posts an ActivityResult through LiveEventBus on a channel keyed by this object's simple class
 * name, so listeners must subscribe with that same key and type.
 */
package com.mm.pp.vv.ui.utils

import com.jeremyliao.liveeventbus.LiveEventBus

object ActivityResultBus {
    fun postResult(value: ActivityResult) {
        LiveEventBus.get(
            this::class.java.simpleName,
            ActivityResult::class.java
        ).post(value)
    }
}
