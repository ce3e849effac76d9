/*
 * Observes lifecycle start and stop events and reports foreground or background state once for
 * each change, keeping the last reported value in shared companion state.
 */
package com.android.ps.impl.platform.keepalive.ls

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.keepalive.report.ReporterHolder

class ForegroundChecker : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onAppBackground() {
        // A repeated stop event with no start in between is not reported again.
        if (foregroundState != false) {
            ReporterHolder.reporter.reportAppState(
                appId = -1,
                state = false,
                selfAppId = -1,
            )
            foregroundState = false
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onAppForeground() {
        if (foregroundState != true) {
            ReporterHolder.reporter.reportAppState(
                appId = -1,
                state = true,
                selfAppId = -1,
            )
            foregroundState = true
        }
    }

    companion object {
        /**
         * Null until the first event, so whichever event comes first is always reported.
         */
        var foregroundState: Boolean? = null
            private set
    }
}
