/*
 * Enumerates four ride offer modes and exposes them through a Kotlin EnumEntries list built once
 * from values() when the class loads.
 */
package app.incentive.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RideOfferMode {
    Classic,
    EvraLio,
    SurpriseElement,
    BackToBack;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RideOfferMode> getEntries() {
        return $ENTRIES;
    }
}
