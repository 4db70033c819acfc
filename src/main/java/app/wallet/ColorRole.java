package app.wallet;

public enum ColorRole {
    Brand,
    Accent;

    /**
     * Built once from values(), which would otherwise copy its array on every call.
     */
    private static final q30.a_2 entries = q30.b_2.enumEntries(values());

    public static q30.a_2<ColorRole> getEntries() {
        return entries;
    }
}
