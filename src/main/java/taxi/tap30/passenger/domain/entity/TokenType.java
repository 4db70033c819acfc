/*
 * Separates access tokens from refresh tokens; getEntries gives both constants in declaration
 * order, ACCESS first.
 */
package taxi.tap30.passenger.domain.entity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TokenType {
    ACCESS,
    REFRESH;

    public static EnumEntries<TokenType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
