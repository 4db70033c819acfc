/*
 * Three trip legs, Departure, Return and None, with an entries list built once at class load.
 */
package app.ride5;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TripLeg {
    Departure,
    Return,
    None;

    private static final EnumEntries<TripLeg> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TripLeg> getEntries() {
        return ENTRIES;
    }
}
