/*
 * Holds the coroutine resume markers; c_2.getCOROUTINE_SUSPENDED returns the runtime's own marker,
 * not this one. getEntries exposes all three from one cached list.
 */
package s30;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CoroutineSingletons> getEntries() {
        return $ENTRIES;
    }
}
