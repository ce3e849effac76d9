/*
 * Collects view id constants from the generated R class, so other code can find layout views
 * through one class.
 */
package com.android.ui.commo;

public final class ViewIds {
    /**
     * Each value is copied from R, so it follows resource regeneration and should not be stored
     * across builds.
     */
    public static final int idAction0 = com.android.ui.R.id.action0;
    public static final int idBubble = com.android.ui.R.id.bubble;
    public static final int idCancelAction = com.android.ui.R.id.cancel_action;

    public static final int idEndPadder = com.android.ui.R.id.end_padder;
    public static final int idChronometer = com.android.ui.R.id.chronometer;
    public static final int idBigText = com.android.ui.R.id.big_text;
    public static final int idActionDivider = com.android.ui.R.id.action_divider;
    public static final int idCheckbox = com.android.ui.R.id.checkbox;
    public static final int idBigPicture = com.android.ui.R.id.big_picture;
    public static final int idBottom = com.android.ui.R.id.bottom;
    public static final int idCallTypeIcon = com.android.ui.R.id.call_type_icon;
    /**
     * Unlike the fields above, these two names drop the id prefix.
     */
    public static final int toolbar = com.android.ui.R.id.toolbar;
    public static final int webView = com.android.ui.R.id.webView;
}
