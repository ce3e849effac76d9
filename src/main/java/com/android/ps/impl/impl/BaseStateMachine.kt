/*
 * Holds one flag that isReady reports. The flag starts false, so a fresh instance is not ready
 * until onReset or setEnabled(true) runs. Subclasses override the two link hooks, which do nothing
 * here.
 */
package com.android.ps.impl.impl

/**
 * Receives the privacy dialog's events. Consent given (onReset) makes it ready; a refusal
 * (setEnabled(false)) makes it not ready.
 */
open class BaseStateMachine {
    private var ready = false

    open fun setEnabled(enabled: Boolean) {
        ready = enabled
    }

    open fun onReset() {
        ready = true
    }

    /**
     * The user agreement link was clicked.
     */
    open fun onProcess() {}

    /**
     * The privacy policy link was clicked.
     */
    open fun onCreateState() {}

    open fun isReady(): Boolean = ready
}
