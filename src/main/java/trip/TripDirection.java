/*
 * Trip directions, with None for no direction, exposed through getEntries.
 */
package trip;

public enum TripDirection {
    Departure,
    Return,
    None;

    private static final u30.a_2 $ENTRIES = u30.b_2.enumEntries(values());

    public static u30.a_2<TripDirection> getEntries() {
        return $ENTRIES;
    }
}
