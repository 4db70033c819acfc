package app.route.point;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The types of route points used to differentiate between origin and destination.
 */
public enum RoutePointType {
    Origin,
    Destination;

    /**
     * Origin comes first, so its ordinal is 0 and Destination's is 1.
     */
    private static final EnumEntries<RoutePointType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RoutePointType> getEntries() {
        return $ENTRIES;
    }
}
