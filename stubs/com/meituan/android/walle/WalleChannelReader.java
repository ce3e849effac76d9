/*
 * Stand-in for Walle's channel reader (Walle's library is not served): no packaging step here writes
 * a channel into the APK, so there is none to read and the app falls back to its default qid.
 */
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
