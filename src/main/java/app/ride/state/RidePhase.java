/*
 * Three ride phases in declaration order, Pickup, DriverWaiting and then Onboard, exposed through
 * a cached entries list.
 */
package app.ride.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RidePhase {
    Pickup,
    DriverWaiting,
    Onboard;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RidePhase> getEntries() {
        return $ENTRIES;
    }
}
