package app.data;

import app.enums.a_2;

import app.enums.b_2;

/**
 * Ordinal rises in declaration order, so DEBUG is lowest and NONE is highest.
 */
public enum LogLevel2 {
    DEBUG,
    INFO,
    WARN,
    ERROR,
    NONE;

    private static final a_2<LogLevel2> $ENTRIES = b_2.enumEntries(values());

    public static a_2<LogLevel2> getEntries() {
        return $ENTRIES;
    }
}
