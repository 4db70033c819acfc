package app.io2;

/**
 * Order of a traversal.
 */
public enum TraversalOrder {

    TOP_DOWN,

    BOTTOM_UP;

    /**
     * Built once at class load; getEntries returns this same object every call.
     */
    private static final q30.a_2 $ENTRIES = q30.b_2.enumEntries(values());

    public static q30.a_2<TraversalOrder> getEntries() {
        return $ENTRIES;
    }
}
