package taxi.tap30.passenger.domain.entity;

import app.enums.a_2;
import app.enums.b_2;

public enum ShahkarErrorType {
    SsnNotMatched,
    ShahkarCommunication,
    Other;

    public static a_2<ShahkarErrorType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values() after all constants exist, in declaration order.
     */
    private static final a_2 $ENTRIES = b_2.enumEntries(values());
}
