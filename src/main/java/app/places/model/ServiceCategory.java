/*
 * Enumerates eight service categories, ALL first, and caches them once as an EnumEntries list
 * returned by getEntries.
 */
package app.places.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ServiceCategory {
    ALL,
    FOOD,
    SHOP,
    SUPERMARKET,
    RIDE,
    NETCHARGE,
    FINANCE,
    DOCTOR;

    private static final EnumEntries<ServiceCategory> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ServiceCategory> getEntries() {
        return ENTRIES;
    }
}
