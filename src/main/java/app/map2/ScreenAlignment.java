/*
 * Names nine screen positions: the center, four edges and four corners. They are cached in an
 * entries list built once from values().
 */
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

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<ScreenAlignment> getEntries() {
        return $ENTRIES;
    }
}
