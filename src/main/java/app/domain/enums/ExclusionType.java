/*
 * Enumerates three exclusion kinds and exposes them through a list built once from values(), in
 * declaration order.
 */
package app.domain.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ExclusionType {
    EXCLUSION_ENUM_UNSPECIFIED,
    EXCLUSION_ENUM_LOW_EMISSION_ZONE,
    EXCLUSION_ENUM_LIMITED_TRAFFIC_ZONE;

    /**
     * Built once when the class loads, so getEntries returns the same list on every call.
     */
    private static final EnumEntries<ExclusionType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ExclusionType> getEntries() {
        return entries;
    }
}
