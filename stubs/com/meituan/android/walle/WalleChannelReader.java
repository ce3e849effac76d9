/*
 * Stand-in for Walle's channel reader (Walle's library is not served by Maven Central): it reads the
 * channel that the packaging step writes into the installed APK's signing block, under id 0x71777777,
 * as a JSON object with a "channel" member. It returns null when the APK carries none.
 */
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_SIZE = 22;
    // "APK Sig Block 42" read as two little-endian longs
    private static final long MAGIC_LO = 0x20676953204b5041L;
    private static final long MAGIC_HI = 0x3234206b636f6c42L;

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            String json = readBlock(apk, CHANNEL_BLOCK_ID);
            if (json == null) {
                return null;
            }
            JSONObject info = new JSONObject(json);
            return info.has("channel") ? info.getString("channel") : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The value stored under id in the APK signing block, or null. */
    private static String readBlock(RandomAccessFile apk, int id) throws IOException {
        long length = apk.length();
        if (length < EOCD_SIZE) {
            return null;
        }
        int tailSize = (int) Math.min(length, EOCD_SIZE + 0xffff);
        ByteBuffer tail = read(apk, length - tailSize, tailSize);
        int eocd = -1;
        for (int i = tailSize - EOCD_SIZE; i >= 0; i--) {
            if (tail.getInt(i) == EOCD_SIGNATURE) {
                eocd = i;
                break;
            }
        }
        if (eocd < 0) {
            return null;
        }
        long centralDirectory = tail.getInt(eocd + 16) & 0xffffffffL;
        if (centralDirectory < 32 || centralDirectory > length) {
            return null;
        }
        // The block ends with its size (which leaves out the leading size field) and the magic.
        ByteBuffer footer = read(apk, centralDirectory - 24, 24);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            return null;
        }
        long blockSize = footer.getLong(0);
        if (blockSize < 24 || blockSize + 8 > centralDirectory || blockSize > Integer.MAX_VALUE) {
            return null;
        }
        ByteBuffer pairs = read(apk, centralDirectory - blockSize, (int) blockSize - 24);
        while (pairs.remaining() >= 12) {
            long pairSize = pairs.getLong();
            if (pairSize < 4 || pairSize > pairs.remaining()) {
                return null;
            }
            int pairId = pairs.getInt();
            byte[] value = new byte[(int) pairSize - 4];
            pairs.get(value);
            if (pairId == id) {
                return new String(value, StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static ByteBuffer read(RandomAccessFile apk, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        apk.seek(offset);
        apk.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
