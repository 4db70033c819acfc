/*
 * Gives each of the two discount screens a fixed navigation route string; callers read it with
 * getRoute or walk every screen through getEntries.
 */
package app.discount;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DiscountRoute {
    DiscountListScreen("discount/list"),
    AddDiscountScreen("discount/add");

    /**
     * Built once from values(), so getEntries always returns the same list in declaration order.
     */
    private static final EnumEntries<DiscountRoute> entries = EnumEntriesKt.enumEntries(values());

    private final String route;

    DiscountRoute(String str) {
        this.route = str;
    }

    public static EnumEntries<DiscountRoute> getEntries() {
        return entries;
    }

    public final String getRoute() {
        return this.route;
    }
}
