package app.startup;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Two milestones; each getValue string is the snake_case form passed to its constructor.
 */
public enum ProcessMilestone {
    ProcessStart("process_start"),
    ActivityCreate("activity_create");

    private static final a_2<ProcessMilestone> $ENTRIES = b_2.enumEntries(values());
    private final String value;
    ProcessMilestone(String value) { this.value = value; }
    public static a_2<ProcessMilestone> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}
