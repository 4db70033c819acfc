/*
 * Lists five kill reasons, including the catch-all Other, each mapped to a snake_case string by
 * getValue. getEntries returns them in declaration order.
 */
package app.startup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum KillReason {
    UserRequested("user_requested"),
    Crash("crash"),
    Anr("anr"),
    LowMemory("low_memory"),
    Other("other");

    private static final EnumEntries<KillReason> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    KillReason(String value) { this.value = value; }
    public static EnumEntries<KillReason> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}
