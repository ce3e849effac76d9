/*
 * Stand-in for the SDK's string helper (the SDK is not to be had): the member DiscolorationTextView
 * calls.
 */
package com.android.sdk.lib.common.util;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
