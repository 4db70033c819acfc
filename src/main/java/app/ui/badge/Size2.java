/*
 * Two size options, LARGE and SMALL, whose entries are exposed as a single shared list.
 */
package app.ui.badge;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Size2 {
    LARGE,
    SMALL;
    private static final EnumEntries<Size2> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Size2> getEntries() {
        return $ENTRIES;
    }
}
