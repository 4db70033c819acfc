/*
 * Four user-activity states, each mapped by getValue to a snake_case string. getEntries returns
 * them in declaration order, with Interacted first.
 */
package app.startup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UserIdleState {
    Interacted("interacted"),
    IdleLeft("idle_left"),
    IdleStayed("idle_stayed"),
    NavigatedAway("navigated_away");

    private static final EnumEntries<UserIdleState> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    UserIdleState(String value) { this.value = value; }
    public static EnumEntries<UserIdleState> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}
