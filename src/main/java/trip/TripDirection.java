/*
 * Trip directions, with None for no direction, exposed through getEntries.
 */
package trip;

public enum TripDirection {
    Departure,
    Return,
    None;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<TripDirection> getEntries() {
        return $ENTRIES;
    }
}
