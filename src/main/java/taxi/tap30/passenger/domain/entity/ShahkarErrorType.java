/*
 * Classifies a Shahkar check failure into one of three kinds; getEntries returns them in
 * declaration order as an immutable list.
 */
package taxi.tap30.passenger.domain.entity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShahkarErrorType {
    SsnNotMatched,
    ShahkarCommunication,
    Other;

    public static EnumEntries<ShahkarErrorType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
