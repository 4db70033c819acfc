/*
 * Lists the two token kinds the config DTO can carry; getEntries returns them as a list built once
 * from values().
 */
package taxi.tap30.api.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TokenTypeDto {

    ACCESS,
    REFRESH;

    private static final EnumEntries<TokenTypeDto> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TokenTypeDto> getEntries() {
        return $ENTRIES;
    }
}
