package app.startup;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Only two levels. getValue returns the lowercase string, so renaming a constant leaves it
 * unchanged.
 */
public enum WorkPriority {
    Blocking("blocking"),
    Background("background");

    private static final a_2<WorkPriority> $ENTRIES = b_2.enumEntries(values());
    private final String value;
    WorkPriority(String value) { this.value = value; }
    public static a_2<WorkPriority> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}
