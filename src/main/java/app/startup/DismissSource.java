package app.startup;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Ways of leaving; each value is the snake_case string passed to the constant.
 */
public enum DismissSource {
    Back("back"),
    HomeOrRecents("home_or_recents"),
    ScreenOff("screen_off");

    private static final a_2<DismissSource> $ENTRIES = b_2.enumEntries(values());
    private final String value;
    DismissSource(String value) { this.value = value; }
    public static a_2<DismissSource> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}
