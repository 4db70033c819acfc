/*
 * Lists three emphasis levels, PRIMARY to TERTIARY, with their entries exposed as one shared list.
 */
package app.ui.badge;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Emphasis {
    PRIMARY,
    SECONDARY,
    TERTIARY;
    private static final EnumEntries<Emphasis> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Emphasis> getEntries() {
        return $ENTRIES;
    }
}
