/*
 * Enumerates six place list layouts and caches them once as a Kotlin EnumEntries list returned by
 * getEntries.
 */
package app.places.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlaceListLayout {
    LIST,
    CAROUSEL,
    GRID,
    BADGE,
    DESCRIPTION,
    UNKNOWN;

    private static final EnumEntries<PlaceListLayout> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PlaceListLayout> getEntries() {
        return ENTRIES;
    }
}
