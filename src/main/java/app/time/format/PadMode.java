/*
 * Lists padding choices, none, zeros or spaces, with getEntries returning a shared EnumEntries
 * list built once from values().
 */
package app.time.format;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PadMode {
    NONE,
    ZERO,
    SPACE;

    private static final EnumEntries<PadMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PadMode> getEntries() {
        return $ENTRIES;
    }
}
