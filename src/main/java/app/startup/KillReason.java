package app.startup;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Other is the catch-all for reasons not listed. Crash and Anr are separate values.
 */
public enum KillReason {
    UserRequested("user_requested"),
    Crash("crash"),
    Anr("anr"),
    LowMemory("low_memory"),
    Other("other");

    private static final a_2<KillReason> $ENTRIES = b_2.enumEntries(values());
    private final String value;
    KillReason(String value) { this.value = value; }
    public static a_2<KillReason> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}
