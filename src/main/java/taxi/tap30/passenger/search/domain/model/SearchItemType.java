/*
 * Two-value tag that separates favorite search items from default ones; @Keep stops shrinking from
 * removing or renaming the constants.
 */
package taxi.tap30.passenger.search.domain.model;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum SearchItemType {
    FAVORITE,
    DEFAULT;

    public static EnumEntries<SearchItemType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
