package app.map2;

/**
 * Alignment positions on the screen.
 */
public enum ScreenAlignment {
    CENTER,
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT;

    /**
     * Built once from values(), which would otherwise copy its array on every call.
     */
    private static final q30.a_2 $ENTRIES = q30.b_2.enumEntries(values());

    public static q30.a_2<ScreenAlignment> getEntries() {
        return $ENTRIES;
    }
}
