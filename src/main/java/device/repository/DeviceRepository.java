/*
 * Keeps the application context rather than the given one, falling back to the given context when
 * getApplicationContext returns null, and passes APP_ID as both PrefsHelper arguments.
 */
package device.repository;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Holds the application context for the device code and sets up PrefsHelper with it; the
 * application calls init once at start.
 */
public class DeviceRepository {

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    static final String APP_ID = "YOUR_APP_ID";

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        PrefsHelper.init(appContext, APP_ID, APP_ID);
    }
}
