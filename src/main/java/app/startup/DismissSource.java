/*
 * Lists the ways a dismissal can happen, each carrying a snake_case string from getValue.
 * getEntries returns all three constants in declaration order.
 */
package app.startup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DismissSource {
    Back("back"),
    HomeOrRecents("home_or_recents"),
    ScreenOff("screen_off");

    private static final EnumEntries<DismissSource> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    DismissSource(String value) { this.value = value; }
    public static EnumEntries<DismissSource> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}
