/*
 * Two work priorities, blocking and background, each with a lowercase string from getValue.
 * getEntries lists them in declaration order.
 */
package app.startup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WorkPriority {
    Blocking("blocking"),
    Background("background");

    private static final EnumEntries<WorkPriority> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    WorkPriority(String value) { this.value = value; }
    public static EnumEntries<WorkPriority> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}
