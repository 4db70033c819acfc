/*
 * Two finding screen variants with no @SerializedName, so any Gson mapping uses the names
 * BOTTOM_SHEET and GAME; getEntries lists them in declaration order.
 */
package taxi.tap30.api;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FindingScreenType {
    BOTTOM_SHEET,
    GAME;

    private static final EnumEntries<FindingScreenType> $ENTRIES;

    static {
        FindingScreenType[] constants = values();
        $ENTRIES = EnumEntriesKt.enumEntries(constants);
    }

    public static EnumEntries<FindingScreenType> getEntries() {
        return $ENTRIES;
    }
}
