/*
 * Three size levels declared in the order Large, Medium, Small. getEntries returns an EnumEntries
 * list built once from values(), in that order.
 */
package app.size;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SizeLevel {
    Large,
    Medium,
    Small;

    private static final EnumEntries<SizeLevel> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SizeLevel> getEntries() {
        return $ENTRIES;
    }
}
