package taxi.tap30.passenger.domain.entity;

import app.enums.a_2;
import app.enums.b_2;

public enum SsnVerificationStatus {
    NOT_CHECKED,
    BYPASS,
    VERIFIED;

    public static a_2<SsnVerificationStatus> getEntries() {
        return $ENTRIES;
    }

    /**
     * Filled once at class load, in order NOT_CHECKED, BYPASS, VERIFIED.
     */
    private static final a_2 $ENTRIES = b_2.enumEntries(values());
}
