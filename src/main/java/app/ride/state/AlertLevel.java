/*
 * Two-level flag, Normal or Alert, with a cached list of entries in declaration order.
 */
package app.ride.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AlertLevel {
    Normal,
    Alert;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AlertLevel> getEntries() {
        return $ENTRIES;
    }
}
