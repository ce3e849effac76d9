/*
 * Holds the SDK's process-wide static state and its DEVICE_SP preferences file. init runs once,
 * moving four keys from GLOBAL_SP into DEVICE_SP and then storing the app id; putString and
 * getString use deviceSp, so they need init to have run first.
 */
package device.repository;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * SDK存储信息的地方
 */
class PrefsHelper {

    /**
     * Kept for the whole process; other classes read it to reach package and preference services.
     */
    @SuppressLint("StaticFieldLeak")
    static Context context;
    static String appId;
    static boolean initialized;

    private static SharedPreferences deviceSp;

    // 将旧存储中的值迁移到新存储并删除旧值
    static void migrateKey(String key, SharedPreferences sharedPreferencesSrc, SharedPreferences targetDeviceSp) {
        // An empty or absent source value returns early, so it never overwrites an existing target
        // value.
        String value = sharedPreferencesSrc.getString(key, "");
        if (TextUtils.isEmpty(value)) return;
        targetDeviceSp.edit().putString(key, value).apply();
        sharedPreferencesSrc.edit().remove(key).apply();
    }

    static void putString(String key, String value) {
        deviceSp.edit().putString(key, value).apply();
    }

    static String getString(String key) {
        // An absent key reads as an empty string.
        return deviceSp.getString(key, "");
    }

    static void init(Context context, String key, String value) {
        // Later calls are ignored entirely, even with a different context or app id.
        if (!initialized) {
            initialized = true;
            PrefsHelper.context = context;
            // The key argument goes only into this field; the value argument is what gets
            // persisted.
            appId = key;
            SharedPreferences sharedPreferencesSrc = context.getSharedPreferences("GLOBAL_SP", Context.MODE_PRIVATE);
            deviceSp = context.getSharedPreferences("DEVICE_SP", Context.MODE_PRIVATE);

            // Keep the migrations before putString; otherwise an older app id copied from
            // GLOBAL_SP would overwrite the value just stored.
            migrateKey(SP_KEY_CHANNEL_Q_ID, sharedPreferencesSrc, deviceSp);
            migrateKey(SP_KEY_UNIQUE_DEVICE_ID, sharedPreferencesSrc, deviceSp);
            migrateKey(SP_KEY_DEVICE_ID, sharedPreferencesSrc, deviceSp);
            migrateKey(SP_KEY_APP_ID, sharedPreferencesSrc, deviceSp);
            putString(SP_KEY_APP_ID, value);
        }
    }

    private static final String SP_KEY_APP_ID = "__appid__";
    private static final String SP_KEY_CHANNEL_Q_ID = "CHANNEL_QID";
    private static final String SP_KEY_DEVICE_ID = "__deviceId__";
    private static final String SP_KEY_UNIQUE_DEVICE_ID = "UNIQUE_DEVICE_ID";
}
