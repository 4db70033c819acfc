/*
 * Seven days from MONDAY to SUNDAY; getEntries lists them in that order, so ordinal 0 is MONDAY.
 */
package app.poi.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Weekday {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Weekday> getEntries() {
        return $ENTRIES;
    }
}
