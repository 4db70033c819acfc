/*
 * Two alignment choices, Center and Start, exposed through getEntries as one list built once from
 * values().
 */
package designsystem;

public enum Alignment2 {
    Center,
    Start;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<Alignment2> getEntries() {
        return $ENTRIES;
    }
}
