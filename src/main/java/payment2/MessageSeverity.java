/*
 * Enumerates four message severities and exposes them through a Kotlin EnumEntries list built once
 * from values() when the class loads.
 */
package payment2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MessageSeverity {
    Success,
    Error,
    Warning,
    Info;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MessageSeverity> getEntries() {
        return $ENTRIES;
    }
}
