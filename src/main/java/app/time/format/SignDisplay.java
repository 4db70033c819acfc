/*
 * Lists when a sign is shown, never, only if nonzero, or always, with getEntries returning a
 * shared EnumEntries list.
 */
package app.time.format;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SignDisplay {
    NEVER,
    IF_NONZERO,
    ALWAYS;

    private static final EnumEntries<SignDisplay> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SignDisplay> getEntries() {
        return $ENTRIES;
    }
}
