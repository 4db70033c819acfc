/*
 * Five status tones from INFO to NEUTRAL; getEntries returns one list built once in declaration
 * order.
 */
package app.ui.badge;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StatusTone {
    INFO,
    SUCCESS,
    WARNING,
    NEGATIVE,
    NEUTRAL;
    private static final EnumEntries<StatusTone> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<StatusTone> getEntries() {
        return $ENTRIES;
    }
}
