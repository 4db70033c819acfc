/*
 * Two marker looks, Solid and Glow. The enum is marked @Immutable for Compose, and getEntries
 * returns a list built once from values().
 */
package promo.ui;

import androidx.compose.runtime.Immutable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Immutable
public enum MarkerStyle {
    Solid,
    Glow;

    private static final EnumEntries<MarkerStyle> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MarkerStyle> getEntries() {
        return $ENTRIES;
    }
}
