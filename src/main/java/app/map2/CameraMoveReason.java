package app.map2;

/**
 * The reason for the camera movement.
 */
public enum CameraMoveReason {
    /**
     * Due to user gestures.
     */
    UserGesture,
    /**
     * Programmatic camera move.
     */
    MapCameraMove;

    /**
     * Built once from values(), which would otherwise copy its array on every call.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<CameraMoveReason> getEntries() {
        return $ENTRIES;
    }
}
