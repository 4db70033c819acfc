/*
 * Lists three version values, V3, V4 and Unknown; getEntries returns one list of them, built once
 * from values().
 */
package taxi.tap30.passenger.domain.entity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DestinationFirstVersion {
    V3, V4, Unknown;

    private static final EnumEntries<DestinationFirstVersion> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DestinationFirstVersion> getEntries() {
        return $ENTRIES;
    }
}
