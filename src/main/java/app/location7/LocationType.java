/*
 * Two location kinds; getEntries returns a list of them built once from values() in declaration
 * order.
 */
package app.location7;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocationType {
    PLACE_HOLDER,
    CURRENT_ADDRESS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LocationType> getEntries() {
        return $ENTRIES;
    }
}
