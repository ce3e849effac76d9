/*
 * Stand-in for the SDK's size helper (the SDK is not to be had): it scales sizes given for a
 * 360-wide design to the width of the screen.
 */
package com.cp.sdk.common.gui;

import android.content.Context;

public final class SizeHelper {
    private static final float DESIGN_WIDTH = 360f;
    private static float scale = 1f;

    private SizeHelper() {
    }

    public static void prepare(Context context) {
        scale = context.getResources().getDisplayMetrics().widthPixels / DESIGN_WIDTH;
    }

    public static int fromPxWidth(int px) {
        return Math.round(px * scale);
    }
}
