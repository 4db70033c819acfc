/*
 * Domain contract states, only Active and Expired; getEntries returns one list built once from
 * values() at class load.
 */
package taxi.tap30.passenger.domain.entity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BazaarPayContractStatus {
    Active,

    Expired;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BazaarPayContractStatus> getEntries() {
        return $ENTRIES;
    }
}
