/*
 * Thirteen home menu entry identifiers; ordinal() values and the entries order follow declaration,
 * so reordering constants changes both.
 */
package app.ui.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HomeMenuItem {
    Wallet,
    Bnpl,
    Discount,
    Messages,
    Settings,
    RideHistory,
    Orders,
    Favorite,
    Safety,
    Support,
    Referral,
    Components,
    Map;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<HomeMenuItem> getEntries() {
        return $ENTRIES;
    }
}
