package app.startup;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Other covers any screen outside the five named ones. getValue returns the snake_case string, not
 * the constant name.
 */
public enum StartupScreen {
    Splash("splash"),
    SuperAppLoading("superapp_loading"),
    SuperAppTiles("superapp_tiles"),
    Overlay("overlay"),
    Auth("auth"),
    Other("other");

    private static final a_2<StartupScreen> $ENTRIES = b_2.enumEntries(values());
    private final String value;
    StartupScreen(String value) { this.value = value; }
    public static a_2<StartupScreen> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}
