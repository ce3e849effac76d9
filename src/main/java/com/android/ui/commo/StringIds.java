/*
 * Gathers three string resource ids from the generated R class under shorter constant names for
 * reuse.
 */
package com.android.ui.commo;

/**
 * 字符资源id
 */
public final class StringIds {

    public static final int stringNext = com.android.ui.R.string.next;
    public static final int stringNeverAsk = com.android.ui.R.string.never_ask;
    public static final int stringIn = com.android.ui.R.string.in;
}
