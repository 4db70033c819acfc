/*
 * Four message severities, from Success to Error, exposed through getEntries as one list built
 * once at class load.
 */
package designsystem;

public enum MessageSeverity {
    Success,
    Info,
    Warning,
    Error;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<MessageSeverity> getEntries() {
        return $ENTRIES;
    }
}
