/*
 * Four trip states in declaration order; getEntries returns one list built once from values().
 */
package app.compose.trip;

import kotlin.enums.EnumEntries;

public enum TripStatus {
    Assigned,
    DranoNix,
    Arrived,
    Onboard;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TripStatus> getEntries() {
        return $ENTRIES;
    }
}
