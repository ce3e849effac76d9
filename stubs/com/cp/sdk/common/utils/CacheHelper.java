/*
 * Stand-in for the SDK's key-value store (the SDK is not to be had): the values live in the
 * SharedPreferences file that open names.
 */
package com.cp.sdk.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class CacheHelper {
    private final Context context;
    private SharedPreferences prefs;

    public CacheHelper(Context context) {
        this.context = context;
    }

    public void open(String name, int version) {
        prefs = context.getSharedPreferences(name + "_" + version, Context.MODE_PRIVATE);
    }

    /**
     * Whatever is stored under key, of any type; null when nothing is.
     */
    public Object get(String key) {
        return prefs.getAll().get(key);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }
}
