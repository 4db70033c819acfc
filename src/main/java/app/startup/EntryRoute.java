/*
 * Names three startup routes, each with a lowercase string from getValue. getEntries lists them in
 * declaration order.
 */
package app.startup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EntryRoute {
    Auth("auth"),
    Splash("splash"),
    SuperApp("superapp");

    private static final EnumEntries<EntryRoute> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    EntryRoute(String value) { this.value = value; }
    public static EnumEntries<EntryRoute> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}
