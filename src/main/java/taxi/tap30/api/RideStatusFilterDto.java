/*
 * Two ride history filters, each carrying a key that getKey returns.
 */
package taxi.tap30.api;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RideStatusFilterDto {
    Finished("FINISHED"),
    /**
     * The constant Cancelled has the key CANCELED, matching RideStatusDto's wire string, so the
     * request needs getKey rather than name(); no annotation maps these constants for Gson.
     */
    Cancelled("CANCELED");

    private static final EnumEntries<RideStatusFilterDto> $ENTRIES;

    private final String key;

    private RideStatusFilterDto(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }

    static {
        RideStatusFilterDto[] constants = values();
        $ENTRIES = EnumEntriesKt.enumEntries(constants);
    }

    public static EnumEntries<RideStatusFilterDto> getEntries() {
        return $ENTRIES;
    }
}
