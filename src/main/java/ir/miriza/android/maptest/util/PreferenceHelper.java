/*
 * Static wrappers over the app's default SharedPreferences, fetched again from the application
 * context on each call. Each read returns the given default when the key is absent. Each write
 * opens a fresh editor and calls apply, so it saves asynchronously and one call commits one
 * change.
 */
package ir.miriza.android.maptest.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ir.miriza.android.maptest.config.Tap30App;

public class PreferenceHelper {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(Tap30App.getContext());
    }

    public static SharedPreferences.Editor edit() {
        // Nothing is saved until the caller calls apply or commit on this editor.
        return prefs().edit();
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static String get(String key, String def) {
        return getString(key, def);
    }

    public static boolean get(String key, boolean def) {
        return getBoolean(key, def);
    }

    /**
     * The compiler picks the overload: get(key, 0) reaches this int version, while get(key, 0L)
     * reaches the long one.
     */
    public static int get(String key, int def) {
        return getInt(key, def);
    }

    public static long get(String key, long def) {
        return getLong(key, def);
    }

    public static void putString(String key, String value) {
        edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        edit().putInt(key, value).apply();
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static void put(String key, boolean value) {
        putBoolean(key, value);
    }

    public static void put(String key, int value) {
        putInt(key, value);
    }

    public static void put(String key, long value) {
        edit().putLong(key, value).apply();
    }

    public static void remove(String key) {
        edit().remove(key).apply();
    }

    public static void clear() {
        // Removes every key in the default preferences file, not only the keys written here.
        edit().clear().apply();
    }
}
