/*
 * Lists three operation outcomes, including None; getEntries always returns the one object built
 * from values().
 */
package app.status;

public enum OperationResult {
    Successful,
    Error,
    None;

    private static final kotlin.enums.EnumEntries<OperationResult> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<OperationResult> getEntries() {
        return $ENTRIES;
    }
}
