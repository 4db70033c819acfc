package app.util;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Null/ undefined utility functions for usability.
 */
public class ValueUtils {

    public static <T> T last(List<T> list) {
        // An empty list gives index -1 and throws.
        return list.get(len(list) - 1);
    }
    public static <T> T first(List<T> list) {
        // Throws on an empty list.
        return list.get(0);
    }
    public static int len(Collection collection) {
        return collection.size();
    }
    public static boolean i(Object optional) {
        // Overloads are chosen by static type. An argument typed Object gets only this null check,
        // even if it holds a String or Boolean.
        return optional != null;
    }

    public static boolean not(Object optional) {
        return !i(optional);
    }

    public static String or(String... optionals) {
        for (String optional : optionals) {
            if (i(optional)) {
                return optional;
            }
        }
        // Because the arguments are Strings, i(String) applies, so null, empty and "null" are
        // skipped. If none qualifies, the last argument is returned as is. With no arguments,
        // index -1 throws.
        return last(optionals);
    }

    public static String sf(String format, Object... args) {
        // Uses the default locale, so digits and separators follow device settings.
        return String.format(format, args);
    }

    public static boolean i(Boolean optional) {
        // Null counts as false.
        return optional != null && optional.booleanValue();
    }

    public static<T> T last(T... ts) {
        return ts[len(ts) - 1];
    }
    public static int len(Object[] ts) {
        return ts.length;
    }

    public static boolean not(Boolean optional) {
        return !i(optional);
    }

    /**
     * Returns whether or not a [String] is neither null, empty nor "null".
     */
    public static boolean i(String optional) {
        // The "null" check is case-sensitive, so "NULL" counts as present.
        return !(optional == null
                || optional.isEmpty()
                || optional.equals("null"));
    }

    public static boolean not(String optional) {
        return !i(optional);
    }

    /**
     * Checks that an [Int] is non-zero
     */
    public static boolean i(int optional) {
        return optional != 0;
    }

    /**
     * Checks that a [Long] is non-zero
     */
    public static boolean i(long optional) {
        return optional != 0;
    }

    /**
     * Checks that an [Number] is non-null and also non-zero
     */
    public static boolean i(Number optional) {
        return !(optional == null || optional.doubleValue() == 0);
    }

    /**
     * Return if [Collection] is not null and not empty
     */
    public static boolean i(Collection optional) {
        return !(optional == null || optional.isEmpty());
    }

    /**
     * Return if [Map] is not null and not empty
     */
    public static boolean i(Map optional) {
        return !(optional == null || optional.keySet().isEmpty());
    }
}
