package app.navigation12;

import app.enums.a_2;
import app.enums.b_2;

public enum LoyaltyStatus {
    /**
     * The id string equals the constant's name.
     */
    NOT_SIGNED_UP_IN_LOYALTY("NOT_SIGNED_UP_IN_LOYALTY");

    public static final a_2<LoyaltyStatus> getEntries() {
        return entries;
    }

    /**
     * Built once from values() at class init; every getEntries call returns this same instance.
     */
    private static final a_2<LoyaltyStatus> entries = b_2.enumEntries(values());
    private final String id;

    LoyaltyStatus(String str) {
        this.id = str;
    }

    public final String getId() {
        return this.id;
    }
}
