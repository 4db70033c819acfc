/*
 * Three display modes for bid suggestions, whose entries list is built once from values() when the
 * class loads.
 */
package app.finding.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BidSuggestionMode {

    BidSuggestions,

    GarmeLiaInitial,

    Hidden;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BidSuggestionMode> getEntries() {
        return $ENTRIES;
    }
}
