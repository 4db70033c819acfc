/*
 * Lists four location states, from GPS disabled through to active. The enum is serializable, and
 * getEntries returns a list built once from values().
 */
package app.mylocation;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocationState implements Serializable {
    GpsDisabled,
    PermissionNotGranted,
    NoisyLocation,
    Active;

    private static final EnumEntries<LocationState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LocationState> getEntries() {
        return $ENTRIES;
    }
}
