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
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<TraversalAction> getEntries() {
        return $ENTRIES;
    }
}
