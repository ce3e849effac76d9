/*
 * Keeps its listeners in a CopyOnWriteArrayList, so a listener can remove itself while
 * notifyPolicyDecision is iterating over a snapshot. Removal matches by equality, so callers must
 * pass the same lambda object they added. Adding a lambda twice means it is called twice.
 */
package com.android.ps.impl.events

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands the privacy decision (true: agreed, false: refused) to the screen that waits for it.
 */
class EventCenter {
    private val policyListeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    fun addPolicyListener(listener: (Boolean) -> Unit) {
        policyListeners.add(listener)
    }

    fun removePolicyListener(listener: (Boolean) -> Unit) {
        policyListeners.remove(listener)
    }

    fun notifyPolicyDecision(agreed: Boolean) {
        policyListeners.forEach { it(agreed) }
    }

    companion object {
        val instance = EventCenter()
    }
}
