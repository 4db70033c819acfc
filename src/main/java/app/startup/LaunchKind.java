package app.startup;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Unlike the other startup enums, this has no string value; only the constant names exist.
 */
public enum LaunchKind {
    SameLaunch,
    ProcessStartLaunch,
    LaterLaunch;

    private static final a_2<LaunchKind> $ENTRIES = b_2.enumEntries(values());
    public static a_2<LaunchKind> getEntries() { return $ENTRIES; }
}
