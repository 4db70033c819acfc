/*
 * Names the screens or slots where a banner can be shown; getEntries returns the list of all ten
 * constants, built once from values().
 */
package app.banner4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BannerPlacement {
    SuperAppTopBanner,
    SuperAppBottomBanner,
    LoyaltyClubBanner,
    GallaRoBanner,
    PickupBanner,
    FindingBanner,
    OrdersBanner,
    LannoDorBanner,
    InboxBanner,
    LoyaltyStorePlacementBanner;

    private static final EnumEntries<BannerPlacement> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BannerPlacement> getEntries() {
        return $ENTRIES;
    }
}
