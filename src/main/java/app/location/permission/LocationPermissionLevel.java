/*
 * Lists location access states from GPS off, through not granted and foreground-only, to granted
 * all the time. $ENTRIES wraps values() once, so getEntries returns the same list each time.
 */
package app.location.permission;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocationPermissionLevel {
    GpsOff,
    NotGranted,
    ForegroundGranted,
    AllTimeGranted;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LocationPermissionLevel> getEntries() {
        return $ENTRIES;
    }
}
