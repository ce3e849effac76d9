package com.ralratec.cfleda.network;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.yjqxIL2i;
import kotlinx.coroutines.yjqxLEl0;

public class ScopeViewModel extends ViewModel {
    private yjqxIL2i scope;
    private yjqxLEl0 job;

    @Override
    protected void onCleared() {
        super.onCleared();
        // Skipped when setJob was never called or was given null.
        if (job != null) {
            yjqxLEl0.yjqxRAm4.yjqx3aDfB(job, null, 1, null);
        }
    }

    /**
     * Returns null until setScope is called.
     */
    public final yjqxIL2i getScope() {
        return scope;
    }

    public final void setJob(yjqxLEl0 job) {
        this.job = job;
    }

    public final void setScope(yjqxIL2i scope) {
        this.scope = scope;
    }
}
