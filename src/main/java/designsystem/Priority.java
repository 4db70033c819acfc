/*
 * Two priority levels, High and Low, with getEntries returning one list built once from values().
 */
package designsystem;

public enum Priority {
    High,
    Low;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<Priority> getEntries() {
        return $ENTRIES;
    }
}
