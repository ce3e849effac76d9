/*
 * Reports each switch of the whole process between foreground and background. After
 * registerObserver is called, process-wide start and stop events reach the two handlers, which
 * report the new state and record it in one shared static flag.
 */
package com.telvivik.nopro;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import sdk.app.launch.core.event.AppStateEvents;

public class FgBgChecker implements LifecycleObserver {

    /**
     * Starts as null, so the first event of either kind is reported; after that, a repeat of the
     * current state is skipped.
     */
    public static Boolean isForeground;

    public static void registerObserver() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new FgBgChecker());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForeground() {
        /* 当前app运行在前台时执行一些操作 */
        if (!Boolean.TRUE.equals(isForeground)) {
            AppStateEvents.report(-1L, true, -1L);
            isForeground = Boolean.TRUE;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackground() {
        if (!Boolean.FALSE.equals(isForeground)) {
            AppStateEvents.report(-1L, false, -1L);
            isForeground = Boolean.FALSE;
        }
    }
}
