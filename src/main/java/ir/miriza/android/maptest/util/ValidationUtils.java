/*
 * Static null and emptiness checks for objects, strings and collections, plus a builder of
 * ascending int arrays; none of the methods keep any state.
 */
package ir.miriza.android.maptest.util;

import android.text.TextUtils;

import java.util.Collection;

public class ValidationUtils {

    public static boolean isValid(Object o) {
        return o != null;
    }

    /**
     * The overload is picked by the argument's declared type, so a String held in an Object
     * variable reaches isValid(Object), and an empty string then passes.
     */
    public static boolean isValid(String s) {
        return !TextUtils.isEmpty(s);
    }

    public static boolean isValid(Collection<?> c) {
        return c != null && !c.isEmpty();
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }

    public static boolean isNotEmpty(Collection<?> c) {
        return isValid(c);
    }

    public static int sizeOf(Collection<?> c) {
        return c == null ? 0 : c.size();
    }

    /** The numbers 0 to count - 1, in order. */
    public static int[] getRange(int count) {
        int[] range = new int[count];
        for (int i = 0; i < count; i++) range[i] = i;
        return range;
    }
}
