/*
 * Two property delegates that keep only a WeakReference, so the delegated property does not keep
 * its value from being collected. Weak suits properties that must be set before they are read.
 * WeakRef allows null, and assigning null drops the reference.
 */
package com.mm.pp.vv.ui.utils

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

/**
 * Delegate that holds its value weakly; reading it once it is unset or collected throws.
 */
class Weak<T : Any> {
    private var ref: WeakReference<T>? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T =
        ref?.get() ?: throw IllegalStateException("${property.name} is not set")

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        ref = WeakReference(value)
    }
}

/**
 * Delegate that holds its value weakly; reads null once it is unset or collected.
 */
class WeakRef<T : Any> {
    private var ref: WeakReference<T>? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? = ref?.get()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        ref = value?.let { WeakReference(it) }
    }
}
