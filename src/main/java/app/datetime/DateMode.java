/*
 * Two-value enum, NOW or CALENDAR, whose entries list is built once from values() when the class
 * loads.
 */
package app.datetime;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DateMode {
    NOW,
    CALENDAR;

    /**
     * getEntries hands back this same list on every call instead of building a new array.
     */
    private static final EnumEntries<DateMode> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DateMode> getEntries() {
        return entries;
    }
}
