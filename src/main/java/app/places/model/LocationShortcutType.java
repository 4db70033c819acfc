/*
 * Enumerates four location shortcut kinds and caches them once as a Kotlin EnumEntries list, which
 * getEntries returns.
 */
package app.places.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocationShortcutType {
    UNSPECIFIED,
    FAVORITE,
    RECENT,
    CURRENT_LOCATION;

    private static final EnumEntries<LocationShortcutType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LocationShortcutType> getEntries() {
        return ENTRIES;
    }
}
