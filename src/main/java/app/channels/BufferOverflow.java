/*
 * Policies for a full channel buffer: suspend the sender, drop the oldest element, or drop the
 * newest.
 */
package app.channels;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BufferOverflow {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BufferOverflow> getEntries() {
        return $ENTRIES;
    }
}
