/*
 * Exposes two color resource ids from the generated R class as named constants.
 */
package com.android.ui.commo;

/**
 * 颜色
 */
public final class ColorIds {
    public static final int colorBgHoloDark = com.android.ui.R.color.bg_holo_dark;//bg_holo_dark
    public static final int colorAccentPressedDarkHoloRight = com.android.ui.R.color.colorAccentPressed_DarkHoloRight;
}
