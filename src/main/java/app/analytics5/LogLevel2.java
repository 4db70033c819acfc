/*
 * Severity levels for structured log messages, declared from DEBUG to FATAL, with an entries list
 * built once from values().
 */
package app.analytics5;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Log level for structured logging.
 */
public enum LogLevel2 {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    FATAL,
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LogLevel2> getEntries() {
        return $ENTRIES;
    }
}
