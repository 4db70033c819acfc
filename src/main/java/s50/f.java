/*
 * Each default ignores the descriptor passed in: a returns an empty list, and b and c return
 * false. d, e and f only delegate to a, b and c.
 */
package s50;

import java.util.List;

import m30.CollectionsKt;

// Default implementations of SerialDescriptor's optional members.
public final class f {
    public static List a(SerialDescriptor serialDescriptor) {
        return CollectionsKt.emptyList();
    }

    public static boolean b(SerialDescriptor serialDescriptor) {
        return false;
    }

    public static boolean c(SerialDescriptor serialDescriptor) {
        return false;
    }

    /**
     * d, e and f add no logic of their own, so any change to a, b or c changes their results too.
     */
    public static List d(SerialDescriptor serialDescriptor) {
        return a(serialDescriptor);
    }

    public static boolean e(SerialDescriptor serialDescriptor) {
        return b(serialDescriptor);
    }

    public static boolean f(SerialDescriptor serialDescriptor) {
        return c(serialDescriptor);
    }
}
