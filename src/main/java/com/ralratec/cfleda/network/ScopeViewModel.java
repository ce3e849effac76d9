/*
 * Keeps a coroutine scope and job that are handed in from outside the ViewModel, and cancels that
 * job when the ViewModel is cleared.
 */
package com.ralratec.cfleda.network;

import androidx.lifecycle.ViewModel;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public class ScopeViewModel extends ViewModel {
    private CoroutineScope scope;
    private Job job;

    @Override
    protected void onCleared() {
        super.onCleared();
        if (job != null) {
            // The cast selects the overload that takes a CancellationException, and null means no
            // custom cause.
            job.cancel((CancellationException) null);
        }
    }

    public final CoroutineScope getScope() {
        return scope;
    }

    public final void setJob(Job job) {
        this.job = job;
    }

    public final void setScope(CoroutineScope scope) {
        this.scope = scope;
    }
}
