/*
 * Two route point kinds, Origin then Destination; getEntries returns a list built once from
 * values().
 */
package app.route;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RoutePointType {
    Origin,
    Destination;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RoutePointType> getEntries() {
        return $ENTRIES;
    }
}
