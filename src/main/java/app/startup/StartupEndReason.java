package app.startup;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Five end reasons. Timeout and TilesVisible reuse names from other enums but are a separate type.
 */
public enum StartupEndReason {
    TilesVisible("tiles_visible"),
    OtherDestination("other_destination"),
    Abandoned("abandoned"),
    Crashed("crashed"),
    Timeout("timeout");

    private static final a_2<StartupEndReason> $ENTRIES = b_2.enumEntries(values());
    private final String value;
    StartupEndReason(String value) { this.value = value; }
    public static a_2<StartupEndReason> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}
