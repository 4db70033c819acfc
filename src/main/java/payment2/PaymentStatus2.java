/*
 * Enumerates five payment statuses and exposes them through a Kotlin EnumEntries list built once
 * from values() when the class loads.
 */
package payment2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentStatus2 {
    Failed,
    Warning,
    Success,
    Pending,
    Unavailable;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PaymentStatus2> getEntries() {
        return $ENTRIES;
    }
}
