/*
 * Four kinds of search place, with Unspecified at ordinal 0. The enum is marked @Immutable for
 * Compose, and getEntries returns a list built once from values().
 */
package promo.ui;

import androidx.compose.runtime.Immutable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Immutable
public enum SearchPlaceType {
    Unspecified,
    Favorite,
    Recent,
    CurrentLocation;

    private static final EnumEntries<SearchPlaceType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SearchPlaceType> getEntries() {
        return $ENTRIES;
    }
}
