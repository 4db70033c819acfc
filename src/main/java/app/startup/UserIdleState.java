package app.startup;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Four outcomes of an idle period; getValue returns the snake_case string passed to each constant.
 */
public enum UserIdleState {
    Interacted("interacted"),
    IdleLeft("idle_left"),
    IdleStayed("idle_stayed"),
    NavigatedAway("navigated_away");

    private static final a_2<UserIdleState> $ENTRIES = b_2.enumEntries(values());
    private final String value;
    UserIdleState(String value) { this.value = value; }
    public static a_2<UserIdleState> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}
