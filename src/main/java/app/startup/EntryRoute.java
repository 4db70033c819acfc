package app.startup;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Three routes. "superapp" is written without a separator, unlike the snake_case values elsewhere.
 */
public enum EntryRoute {
    Auth("auth"),
    Splash("splash"),
    SuperApp("superapp");

    private static final a_2<EntryRoute> $ENTRIES = b_2.enumEntries(values());
    private final String value;
    EntryRoute(String value) { this.value = value; }
    public static a_2<EntryRoute> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}
