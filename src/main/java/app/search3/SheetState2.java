/*
 * Two sheet states, Collapsed then Expanded. getEntries returns them as one list built once from
 * values().
 */
package app.search3;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum SheetState2 {
    Collapsed,
    Expanded;

    private static final EnumEntries<SheetState2> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SheetState2> getEntries() {
        return $ENTRIES;
    }
}
