/*
 * Two alignment choices, Center and Start, exposed through getEntries as one list built once from
 * values().
 */
package designsystem;

public enum Alignment2 {
    Center,
    Start;

    private static final u30.a_2 $ENTRIES = u30.b_2.enumEntries(values());

    public static u30.a_2<Alignment2> getEntries() {
        return $ENTRIES;
    }
}
