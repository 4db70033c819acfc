/*
 * Two roles for a connection, with the entries cached once in a static EnumEntries list.
 */
package app.role;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConnectionRole {
    Sender,
    Receiver;

    private static final EnumEntries<ConnectionRole> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ConnectionRole> getEntries() {
        return ENTRIES;
    }
}
