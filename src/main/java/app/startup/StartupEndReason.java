/*
 * Five ways a startup can end, each with a snake_case string from getValue. getEntries returns
 * them in declaration order, with TilesVisible first.
 */
package app.startup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StartupEndReason {
    TilesVisible("tiles_visible"),
    OtherDestination("other_destination"),
    Abandoned("abandoned"),
    Crashed("crashed"),
    Timeout("timeout");

    private static final EnumEntries<StartupEndReason> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    StartupEndReason(String value) { this.value = value; }
    public static EnumEntries<StartupEndReason> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}
