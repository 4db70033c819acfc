/*
 * Load status enum with three stages.
 */
package app.data.sync;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoadState {
    Done,
    InProgress,
    Pending;

    /**
     * Built once, so each getEntries call returns this same instance.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LoadState> getEntries() {
        return $ENTRIES;
    }
}
