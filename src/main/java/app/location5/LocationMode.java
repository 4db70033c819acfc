/*
 * Enum of four location modes, None through LocalOnRemote, with one entries list built at class
 * load.
 */
package app.location5;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocationMode {
    None,
    Remote,
    Local,
    LocalOnRemote;

    private static final EnumEntries<LocationMode> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LocationMode> getEntries() {
        return entries;
    }
}
