/*
 * Names the two halves of the 12-hour clock, with getEntries returning a shared EnumEntries list
 * built once.
 */
package app.time.format;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Meridiem {
    AM,
    PM;

    private static final EnumEntries<Meridiem> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Meridiem> getEntries() {
        return $ENTRIES;
    }
}
