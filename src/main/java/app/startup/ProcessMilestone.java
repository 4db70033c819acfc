/*
 * Two process milestones, each with a snake_case string from getValue. getEntries returns them in
 * declaration order, with ProcessStart first.
 */
package app.startup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProcessMilestone {
    ProcessStart("process_start"),
    ActivityCreate("activity_create");

    private static final EnumEntries<ProcessMilestone> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    ProcessMilestone(String value) { this.value = value; }
    public static EnumEntries<ProcessMilestone> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}
