/*
 * Writes one info line under the EventReporter tag for each event, and callers share the single
 * instance kept in the companion.
 */
package app.report

import android.util.Log

/**
 * Reports app events to the log.
 */
class EventReporter {

    /**
     * An event without data: the privacy dialog was asked for.
     */
    fun sendNoData() {
        Log.i("EventReporter", "policy dialog")
    }

    companion object {
        val instance = EventReporter()
    }
}
