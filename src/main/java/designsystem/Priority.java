/*
 * Two priority levels, High and Low, with getEntries returning one list built once from values().
 */
package designsystem;

public enum Priority {
    High,
    Low;

    private static final u30.a_2 $ENTRIES = u30.b_2.enumEntries(values());

    public static u30.a_2<Priority> getEntries() {
        return $ENTRIES;
    }
}
