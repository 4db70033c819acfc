/*
 * Rates a location reading as precise, noisy or unknown; getEntries exposes the three constants in
 * declaration order as an immutable list.
 */
package taxi.tap30.passenger.domain.entity.originsuggestion;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocationNoiseStatus {
    Precise,
    Noisy,
    Unknown;

    public static EnumEntries<LocationNoiseStatus> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
