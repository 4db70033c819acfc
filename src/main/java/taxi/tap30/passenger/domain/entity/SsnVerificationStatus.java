/*
 * Lists three SSN verification states; getEntries returns them as an immutable list in declaration
 * order, built once when the class loads.
 */
package taxi.tap30.passenger.domain.entity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SsnVerificationStatus {
    NOT_CHECKED,
    BYPASS,
    VERIFIED;

    public static EnumEntries<SsnVerificationStatus> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
