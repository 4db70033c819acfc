/*
 * Road hazard kinds (speed bumps, speed cameras and police), with an entries list built once from
 * values().
 */
package app.navigation10;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RoadHazardType {
    SPEED_BUMP, SPEED_CAMERA, POLICE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RoadHazardType> getEntries() {
        return $ENTRIES;
    }
}
