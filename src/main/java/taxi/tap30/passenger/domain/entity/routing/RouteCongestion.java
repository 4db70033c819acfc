/*
 * Congestion levels from Unknown through Low to Severe; after Unknown, ordinal and getEntries
 * order rise with severity.
 */
package taxi.tap30.passenger.domain.entity.routing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RouteCongestion {
    Unknown,
    Low,
    Moderate,
    Heavy,
    Severe;

    public static EnumEntries<RouteCongestion> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
