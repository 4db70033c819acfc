/*
 * Enum with the single constant AutoOpen, exposing its constants as a cached Kotlin EnumEntries
 * list.
 */
package app.autoopen;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AutoOpenMode {
    AutoOpen;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AutoOpenMode> getEntries() {
        return $ENTRIES;
    }
}
