/*
 * Immutable-marked enum of three banner placements; getEntries hands back one list built from
 * values() when the class loads.
 */
package app.promo;

import androidx.compose.runtime.Immutable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Immutable
public enum BannerPlacement {
    Banner,
    Promo,
    Discount;

    private static final EnumEntries<BannerPlacement> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BannerPlacement> getEntries() {
        return entries;
    }
}
