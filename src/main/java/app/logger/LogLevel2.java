/*
 * Log severities declared from DEBUG to NONE, with a cached Kotlin EnumEntries view of values().
 */
package app.logger;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LogLevel2 {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    NONE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LogLevel2> getEntries() {
        return entries;
    }
}
