/*
 * Lists three camera modes and caches them in an entries list built once from values().
 */
package app.map2;

/**
 * Camera modes.
 */
public enum CameraMode {
    Following,
    Idle,
    Overview;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<CameraMode> getEntries() {
        return $ENTRIES;
    }
}
