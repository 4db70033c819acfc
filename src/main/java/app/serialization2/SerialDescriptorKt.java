/*
 * Default values for the optional SerialDescriptor properties: no annotations, not inline, not
 * nullable. The public getters ignore the descriptor passed in and return these defaults, so they
 * never read a descriptor's own overrides.
 */
package app.serialization2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SerialDescriptorKt {
    public static List defaultAnnotations(SerialDescriptor descriptor) {
        return CollectionsKt.emptyList();
    }

    public static boolean defaultIsInline(SerialDescriptor descriptor) {
        return false;
    }

    public static boolean defaultIsNullable(SerialDescriptor descriptor) {
        return false;
    }

    public static List getAnnotations(SerialDescriptor descriptor) {
        return defaultAnnotations(descriptor);
    }

    public static boolean isInline(SerialDescriptor descriptor) {
        return defaultIsInline(descriptor);
    }

    public static boolean isNullable(SerialDescriptor descriptor) {
        return defaultIsNullable(descriptor);
    }
}
