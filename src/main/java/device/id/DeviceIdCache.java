/*
 * Keeps one process-wide device identifier, preferring an OAID fetched asynchronously through
 * yjqxRAm4 and falling back to a stored "SERIAL_" or "UUID_" value. init must run first, because
 * it opens the shared preferences that loadOrCreateUuid, readStoredOaid and storeOaid all read or
 * write. init then loads both stored values and starts a request. Each request callback stores its
 * result and posts to the main thread, where the ResultListener hears about a new valid OAID. All
 * state is static and shared, and parts of it are guarded by the class lock.
 */
package device.id;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.github.gzuliyujiang.oaid.yjqx6uQG;
import com.github.gzuliyujiang.oaid.yjqxELm4;
import com.github.gzuliyujiang.oaid.yjqxRAm4;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.UUID;

import device.repository.ResultListener;
import device.repository.DeviceIds;

public class DeviceIdCache {
    /**
     * Holds the IdListener instances added through addListener; additions happen under the class
     * lock.
     */
    private static HashSet listeners = new HashSet();
    private static String oaid = "";
    private static SharedPreferences prefs = null;
    private static ResultListener callback = null;
    private static String uuid = "";
    private static boolean supported = false;
    private static boolean limited = false;
    private static boolean enabled = false;
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static String lastNotified = null;

    static {
        // Becomes true if any one of the yjqx6uQG checks returns true, which makes
        // getSupportStatus report 0 instead of 1.
        limited = yjqx6uQG.yjqxbGRg4() || yjqx6uQG.yjqxg8Vsv() || yjqx6uQG.yjqx4x8as() || yjqx6uQG.yjqxSEHkf() || yjqx6uQG.yjqxYT9ha() || yjqx6uQG.yjqxtcQyL() || yjqx6uQG.yjqxQfPp6() || yjqx6uQG.yjqxyO6Es() || yjqx6uQG.yjqx6mvoD();
    }

    /**
     * Returns the stored "uuid" when it is valid; otherwise it builds one and persists it, so
     * later calls return the same value.
     */
    private static String loadOrCreateUuid() {
        String str = (prefs.getString("uuid", ""));
        // Stored values such as "" or "000-0" count as absent.
        if (isInvalidId(str)) {
            String serialNumber = readSerial();
            if (!isInvalidId(serialNumber)) {
                // The prefixes make isValidOaid reject fallback ids, so a fallback is never taken
                // for an OAID.
                str = "SERIAL_" + serialNumber;
            } else {
                str = "UUID_" + UUID.randomUUID().toString();
            }
            Editor edit = prefs.edit();
            edit.putString("uuid", (str));
            edit.apply();
        }
        return str;
    }

    static String getOaid() {
        return oaid;
    }

    private static String readStoredOaid() {
        return prefs.getString("oaid", "");
    }

    /**
     * A cached valid OAID is returned at once. Otherwise a request starts when supported, and its
     * result arrives later through the callback. Meanwhile the fallback uuid is returned only if
     * enabled, else "".
     */
    public static synchronized String getDeviceId(Context context) {
        if (isValidOaid(oaid)) {
            return oaid;
        }
        if (supported) {
            requestOaid(context);
        }
        return enabled ? uuid : "";
    }

    public static void init(Context context, boolean enableUuid, boolean clear, IdListener listener, ResultListener callback) {
        if(context == null) throw new IllegalArgumentException("context is null");
        WeakReference weakReference = new WeakReference(context);
        prefs = context.getSharedPreferences("__MAGIC_ID__", 0);
        enabled = enableUuid;
        uuid = loadOrCreateUuid();
        oaid = readStoredOaid();
        supported = yjqxRAm4.yjqx6mvoD(context);
        DeviceIdCache.callback = callback;
        if (listener != null) {
            addListener(listener);
        }
        // Clearing empties both the in-memory and stored OAID, so the check below always starts a
        // new request.
        if (clear) {
            oaid = "";
            storeOaid("");
        }
        if (!isValidOaid(oaid)) {
            requestOaid(context);
        }
    }

    public static void addListener(IdListener listener) {
        if(listener != null){
            synchronized (DeviceIdCache.class){
                listeners.add(listener);
            }
        }
    }

    /**
     * True for null, empty, or strings made only of '-', '0' and '_'; for example "0000-0000" is
     * invalid but "0000-0001" is valid.
     */
    public static boolean isInvalidId(String id) {
        if (TextUtils.isEmpty(id)) {
            return true;
        }
        char[] c = id.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] != '-' && c[i] != '0' && c[i] != '_') {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns -1 when unsupported, 0 when supported but limited, and 1 when supported and not
     * limited.
     */
    public static int getSupportStatus() {
        int r = -1;
        if (supported) {
            if (!limited) {
                r = 1;
            } else {
                r = 0;
            }
        }
        return r;
    }

    /**
     * Does nothing when DeviceIds.isOaidRequestAllowed() is false. Invalid results are ignored,
     * while an exception clears the OAID and stores it empty.
     */
    private static void requestOaid(Context context) {
        if (!DeviceIds.isOaidRequestAllowed()) {
            return;
        }
        synchronized (DeviceIdCache.class) {
            yjqxRAm4.yjqxn8ueF(context, new yjqxELm4() {
                @Override
                public void yjqx3aDfB(String oaid) {
                    if (isValidOaid(oaid)) {
                        DeviceIdCache.oaid = oaid;
                        storeOaid(getOaid());
                    }
                }

                @Override
                public void yjqxQfPp6(Exception e) {
                    oaid = "";
                    storeOaid(getOaid());
                }

            });

        }
    }

    public static boolean isValidOaid(String oaid) {
        return !TextUtils.isEmpty(oaid) && !oaid.startsWith("UUID_") && !oaid.startsWith("SERIAL_") && !isInvalidId(oaid);
    }

    /**
     * Reads Build.SERIAL by reflection. Any exception, or the values "unknown" or "android", yield
     * "", which makes loadOrCreateUuid fall back to a random UUID.
     */
    private static String readSerial() {
        String str = "";
        try {
            Field field = Class.forName("android.os.Build").getDeclaredField("SERIAL");
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            String serialNumber = field.get(Build.class).toString();
            if (!TextUtils.isEmpty(serialNumber) && !serialNumber.equals("unknown") && !serialNumber.equals("android")) {
                str = serialNumber;
            }
        } catch (Exception exception) {
        }
        return str;
    }

    /**
     * A failed write is swallowed. The main-thread task then calls the callback with code 0 only
     * when the current OAID is valid and differs from lastNotified, so repeated identical results
     * are reported once.
     */
    private static void storeOaid(final String oaid) {
        try {
            Editor edit = prefs.edit();
            edit.putString("oaid", oaid);
            edit.apply();

        } catch (Throwable exception) {
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (DeviceIdCache.class) {
                    if (isValidOaid(getOaid())) {
                        if (callback != null && !getOaid().equals(lastNotified)) {
                            lastNotified = oaid;
                            callback.onResult(0, DeviceIdCache.getOaid());
                        }
                    }
                    lastNotified = oaid;
                }
            }
        });
    }
}
