/*
 * Enumerates four ride variants and exposes them through a Kotlin EnumEntries list built once from
 * values() when the class loads.
 */
package app.incentive.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RideVariant {
    Classic,
    EvraLio,
    BackToBack,
    EvvoDex;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RideVariant> getEntries() {
        return $ENTRIES;
    }
}
