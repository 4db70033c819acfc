/*
 * Enum of four location sources, from Android to InHouse, exposing one entries list created at
 * class load.
 */
package app.location5;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocationSource {
    Android,
    Fused,
    Network,
    InHouse;

    private static final EnumEntries<LocationSource> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LocationSource> getEntries() {
        return entries;
    }
}
