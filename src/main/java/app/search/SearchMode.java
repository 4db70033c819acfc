/*
 * Three search modes, declared in the order OriginSearch, PointEditSearch, DestinationPick;
 * getEntries lists them in that order.
 */
package app.search;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SearchMode {
    OriginSearch,
    PointEditSearch,
    DestinationPick;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SearchMode> getEntries() {
        return $ENTRIES;
    }
}
