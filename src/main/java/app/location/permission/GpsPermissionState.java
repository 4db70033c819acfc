package app.location.permission;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Describes current app location (GPS) permission status.
 */
public enum GpsPermissionState {
    /**
     * Indicates GPS hardware is turned off.
     */
    GpsOff,

    /**
     * No location permission is granted.
     */
    NotGranted,

    /**
     * Foreground location permission is granted.
     */
    ForegroundGranted,

    /**
     * Both foreground and background location permissions are granted.
     */
    AllTimeGranted;

    /**
     * Cached once from values(), running from GpsOff to AllTimeGranted. Reordering the constants
     * changes both their ordinals and this list.
     */
    private static final EnumEntries<GpsPermissionState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<GpsPermissionState> getEntries() {
        return $ENTRIES;
    }
}
