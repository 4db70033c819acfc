package app.io2;

/**
 * Actions that can be taken during a traversal.
 */
public enum TraversalAction {

    /**
     * Skips the current entry.
     */
    SKIP,

    /**
     * Terminates the traversal.
     */
    TERMINATE;

    /**
     * Built once at class load; getEntries hands out this same object each time.
     */
    private static final q30.a_2 $ENTRIES = q30.b_2.enumEntries(values());

    public static q30.a_2<TraversalAction> getEntries() {
        return $ENTRIES;
    }
}
