/*
 * Identifiers for drawer menu entries: the same constants as HomeMenuItem in the same order, plus
 * a trailing Download. getEntries returns the list cached at class load.
 */
package app.ui.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DrawerMenuItem {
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
    Map,
    Download;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DrawerMenuItem> getEntries() {
        return $ENTRIES;
    }
}
