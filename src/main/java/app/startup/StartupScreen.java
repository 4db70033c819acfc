/*
 * Six screens that can be showing during startup, including Other, each paired with a snake_case
 * string by getValue. getEntries lists them in declaration order.
 */
package app.startup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StartupScreen {
    Splash("splash"),
    SuperAppLoading("superapp_loading"),
    SuperAppTiles("superapp_tiles"),
    Overlay("overlay"),
    Auth("auth"),
    Other("other");

    private static final EnumEntries<StartupScreen> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    StartupScreen(String value) { this.value = value; }
    public static EnumEntries<StartupScreen> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}
