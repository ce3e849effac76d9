/*
 * Serves as the base for a launch screen that a subclass fills with content, then runs a chain of
 * startup steps before handing control back to the subclass. onCreate records launch state and
 * branches. If the session is not yet restored, it starts the SDK initializer and waits for entry
 * events. If it is restored, it goes straight to the init step. Each step starts the next through
 * a callback: init step, then consent step, then onReadyToEnter. The same listener instance is
 * added in onCreate and removed in onDestroy.
 */
package com.telvivik.nopro.base;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import sdk.common.text.codec.TextResolver;
import sdk.app.launch.flow.InitStep;
import sdk.app.launch.flow.EntryInitializer;
import sdk.app.launch.flow.ConsentStep;
import sdk.app.launch.support.SessionState;
import sdk.app.launch.support.Logger;
import sdk.app.launch.support.CurrentActivity;
import sdk.app.launch.support.LaunchFlags;
import sdk.app.launch.event.EntryListener;
import sdk.app.launch.event.EntryEvents;
import sdk.app.launch.track.LaunchTracker;
import sdk.app.launch.core.stage.Stages;
import sdk.app.launch.store.StateCleaner;

public abstract class CsdEntryActivity extends AppCompatActivity {

    @Override
    @Deprecated
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CsdLBaseApp.entryCreated = true;

        setupContent(savedInstanceState);

        Stages.mark(200);
        CurrentActivity.set(this);
        LaunchFlags.counter = 0;
        LaunchFlags.active = true;

        StateCleaner.clear();
        StateCleaner.reset();

        boolean sessionRestored = SessionState.instance().isRestored();

        Logger.log(TextResolver.resolve("", "") + !sessionRestored);
        // The listener is registered before the initializer starts, so an event raised during
        // start, even synchronously, finds it.
        if (!sessionRestored) {
            EntryEvents.get().addListener(entryListener);
            Stages.mark(300);
            initSdkSafely();
        } else {
            LaunchTracker.onSessionRestored();
            runInitFlow();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EntryEvents.get().removeListener(entryListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true for back or home consumes the press, so the default back handling that
        // would close this screen mid-flow is never reached.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    // ─── 流程 ─────────────────────────────────────────────────────────────────────

    protected final EntryListener entryListener = new EntryListener() {
        @Override
        public void onReady() {
            runInitFlow();
        }

        @Override
        public void onResult(boolean granted) {
            // A refusal leaves the flow where it is; only acceptance restores the session and
            // resumes the chain.
            if (granted) {
                SessionState.instance().restore();
                LaunchTracker.onAccepted();
                runInitFlow();
            }
        }
    };

    /**
     * Any Throwable from starting the initializer is logged and swallowed so onCreate can finish;
     * the flow continues only if an entry event arrives later.
     */
    private void initSdkSafely() {
        try {
            new EntryInitializer().start(CsdEntryActivity.this);
        } catch (Throwable e) {
            Logger.error(e);
        }
    }

    private void runInitFlow() {
        InitStep.start(this, this::runConsentFlow);
    }

    private void runConsentFlow() {
        Logger.log(TextResolver.resolve("", ""));
        new ConsentStep().start(this, this::continueToMain);
    }

    private void continueToMain() {
        LaunchTracker.onEnter();
        onReadyToEnter();
    }

    /**
     * Called after the consent step completes; the subclass decides where to go next.
     */
    protected abstract void onReadyToEnter();

    /**
     * Called from onCreate right after super.onCreate and before any launch state is set, so the
     * subclass sets its view here.
     */
    protected abstract void setupContent(@Nullable Bundle savedInstanceState);
}
