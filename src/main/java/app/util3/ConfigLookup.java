/*
 * Looks up a string setting by name, checking system properties first and then environment
 * variables, with the keys on both sides normalized before comparing.
 */
package app.util3;

import j$.util.Collection$_EL;

import java.util.Locale;
import java.util.Map;

import app.util3.d_2;
import app.util3.f;

public final class ConfigLookup {
    public static String entryValue(Map.Entry entry) {
        return entryValueString(entry);
    }

    public static boolean matchesPropertyEntry(String str, Map.Entry entry) {
        return propertyKeyEquals(str, entry);
    }

    public static boolean matchesEnvironmentEntry(String str, Map.Entry entry) {
        return environmentKeyEquals(str, entry);
    }

    public static String entryValueString(Map.Entry<?, ?> entry) {
        return entry.getValue().toString();
    }

    public static boolean propertyKeyEquals(String str, Map.Entry<Object, Object> entry) {
        return str.equals(normalizePropertyKey(entry.getKey().toString()));
    }

    public static boolean environmentKeyEquals(String str, Map.Entry<String, String> entry) {
        return str.equals(normalizeEnvironmentVariableKey(entry.getKey()));
    }

    /**
     * Lowercases with Locale.ROOT so the result does not depend on the device locale, then turns
     * dashes into dots: "My-App.Timeout" becomes "my.app.timeout".
     */
    public static String normalizePropertyKey(String key) {
        return key.toLowerCase(Locale.ROOT).replace("-", ".");
    }

    /**
     * Environment names use underscores as separators instead, so MY_APP_TIMEOUT also becomes
     * "my.app.timeout" and matches the same request.
     */
    public static String normalizeEnvironmentVariableKey(String key) {
        return key.toLowerCase(Locale.ROOT).replace("_", ".");
    }

    public static <T> T defaultIfNull(T first, T def) {
        return first == null ? def : first;
    }

    /**
     * The requested key goes through normalizePropertyKey only; if several entries normalize to
     * it, findFirst returns whichever the map iterates first, and defaultValue comes back when
     * nothing matches.
     */
    public static String getString(String key, String defaultValue) {
        String propertyKey = normalizePropertyKey(key);
        // System properties take precedence over environment variables.
        String propertyValue = (String) Collection$_EL.stream(System.getProperties().entrySet()).filter(new PropertyKeyMatcher(propertyKey)).map(new d_2()).findFirst().orElse(null);
        if (propertyValue != null) {
            return propertyValue;
        }
        return (String) Collection$_EL.stream(System.getenv().entrySet()).filter(new EnvironmentKeyMatcher(propertyKey)).map(new f()).findFirst().orElse(defaultValue);
    }
}
