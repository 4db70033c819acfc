/*
 * Lists thirteen RideScreen constants, with Unknown first, and exposes them as a Kotlin
 * EnumEntries list.
 */
package app.map5;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RideScreen {
    Unknown,
    PrebookBrateNor,
    SelectOrigin,
    SelectDestination,
    AddDestination,
    TorvaVex,
    TorvaVexSettings,
    FindingScreen,
    RideRequest,
    Ride,
    AddFavorite,
    PriroVex,
    Nps;

    /**
     * Built once from values(), so getEntries returns the same list on every call instead of the
     * fresh array that each values() call creates.
     */
    private static final EnumEntries<RideScreen> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RideScreen> getEntries() {
        return $ENTRIES;
    }
}
