package view.size;

public enum ContentScale2 {
    FILL,
    FIT;

    /**
     * Built once from values() and shared by every getEntries call.
     */
    private static final q30.a_2 $ENTRIES = q30.b_2.enumEntries(values());

    public static q30.a_2<ContentScale2> getEntries() {
        return $ENTRIES;
    }
}
