/*
 * Names the two vertical sides, TOP and BOTTOM, and exposes them through one cached list of
 * constants.
 */
package app.compose.component;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Edge {
    TOP,
    BOTTOM;

    private static final EnumEntries<Edge> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Edge> getEntries() {
        return $ENTRIES;
    }
}
