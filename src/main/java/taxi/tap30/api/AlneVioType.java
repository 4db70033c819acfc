package taxi.tap30.api;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * There are no SerializedName annotations, so any Gson form of these values is the constant name
 * itself.
 */
public enum AlneVioType {
    BOTTOM_SHEET,
    GAME;

    private static final EnumEntries<AlneVioType> $ENTRIES;

    static {
        AlneVioType[] constants = values();
        $ENTRIES = EnumEntriesKt.enumEntries(constants);
    }

    public static EnumEntries<AlneVioType> getEntries() {
        return $ENTRIES;
    }
}
