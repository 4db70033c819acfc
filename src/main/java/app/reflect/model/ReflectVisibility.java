/*
 * Lists four visibility levels, public through private, with getEntries returning an EnumEntries
 * list built once from values() and shared.
 */
package app.reflect.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReflectVisibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;

    private static final EnumEntries<ReflectVisibility> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ReflectVisibility> getEntries() {
        return $ENTRIES;
    }
}
