package view.size;

public enum PrecisionMode {
    EXACT,
    INEXACT,
    AUTOMATIC;

    /**
     * The entries list is created once at class load and reused.
     */
    private static final q30.a_2 $ENTRIES = q30.b_2.enumEntries(values());

    public static q30.a_2<PrecisionMode> getEntries() {
        return $ENTRIES;
    }
}
