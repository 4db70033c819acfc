package app.analytics5;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Target that a report event is routed to.
 */
public enum ReportTarget {
    CAB,
    SUPERAPP,
    ;

    /**
     * Built once, because values() returns a fresh array copy on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ReportTarget> getEntries() {
        return $ENTRIES;
    }
}
