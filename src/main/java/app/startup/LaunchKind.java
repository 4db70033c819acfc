/*
 * Three launch categories that carry no string value. LaunchClassifier produces them, and
 * getEntries lists them in declaration order.
 */
package app.startup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LaunchKind {
    SameLaunch,
    ProcessStartLaunch,
    LaterLaunch;

    private static final EnumEntries<LaunchKind> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static EnumEntries<LaunchKind> getEntries() { return $ENTRIES; }
}
