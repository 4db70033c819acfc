/*
 * Two ride term kinds, ShortTerm then LongTerm; getEntries returns both in declaration order.
 */
package app.feedback;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RideTermType {
    ShortTerm,
    LongTerm;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RideTermType> getEntries() {
        return $ENTRIES;
    }
}
