/*
 * Names where a location came from: Map, Search, Favorite or Suggestion. Each constant maps to a
 * lowercase string returned by getValue, and getEntries hands out one entries list created at
 * class initialization.
 */
package app.ride.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocationSource {
    Map("map"),
    Search("search"),
    Favorite("favorite"),
    Suggestion("suggestion");

    private static final EnumEntries<LocationSource> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    private LocationSource(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static EnumEntries<LocationSource> getEntries() {
        return ENTRIES;
    }
}
