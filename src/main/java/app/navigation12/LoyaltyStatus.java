/*
 * Enum whose single constant, NOT_SIGNED_UP_IN_LOYALTY, carries an id string identical to its own
 * name.
 */
package app.navigation12;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoyaltyStatus {
    NOT_SIGNED_UP_IN_LOYALTY("NOT_SIGNED_UP_IN_LOYALTY");

    public static final EnumEntries<LoyaltyStatus> getEntries() {
        return entries;
    }

    /**
     * Built from values() when the enum loads; getEntries returns this same list.
     */
    private static final EnumEntries<LoyaltyStatus> entries = EnumEntriesKt.enumEntries(values());
    private final String id;

    LoyaltyStatus(String str) {
        this.id = str;
    }

    public final String getId() {
        return this.id;
    }
}
