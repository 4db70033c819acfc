package taxi.tap30.passenger.domain.entity;

import app.enums.a_2;
import app.enums.b_2;

public enum TokenType {
    ACCESS,
    REFRESH;

    public static a_2<TokenType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values(), so ACCESS comes before REFRESH, matching ordinal().
     */
    private static final a_2 $ENTRIES = b_2.enumEntries(values());
}
