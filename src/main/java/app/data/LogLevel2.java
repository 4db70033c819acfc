/*
 * Five logging levels declared in the order DEBUG, INFO, WARN, ERROR, NONE, which fixes their
 * ordinals at 0 to 4.
 */
package app.data;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum LogLevel2 {
    DEBUG,
    INFO,
    WARN,
    ERROR,
    NONE;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries<LogLevel2> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LogLevel2> getEntries() {
        return $ENTRIES;
    }
}
