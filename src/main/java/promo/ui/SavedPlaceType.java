/*
 * Five kinds of saved place, from Home to Recent. The enum is marked @Immutable for Compose.
 * getEntries returns a list built once, in declaration order, so Home has ordinal 0.
 */
package promo.ui;

import androidx.compose.runtime.Immutable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Immutable
public enum SavedPlaceType {
    Home,
    Work,
    Star,
    CurrentLocation,
    Recent;

    private static final EnumEntries<SavedPlaceType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SavedPlaceType> getEntries() {
        return $ENTRIES;
    }
}
