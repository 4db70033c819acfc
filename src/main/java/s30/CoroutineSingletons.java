/*
 * Holds the coroutine resume markers. COROUTINE_SUSPENDED is the value that
 * c_2.getCOROUTINE_SUSPENDED returns, and getEntries exposes all three from one cached list.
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
